/*
 * Turns a send-code request into an ApiService call, runs it off the main thread and reports the
 * result to the view on the main thread. The request goes through the view's bindToLifecycle
 * before the thread switches, tying it to the view's lifecycle.
 */
package com.valvidex.invest.common.sms.code;

import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Sends the code through ApiService.sendCheckCode with the scene's name as checkCodeType. A failure
 * shows the server's message before the view's onError.
 */
public class SmsCodePresenter implements SmsService {

    private ApiService service;

    private SmsCodeContract.View view;

    @Inject
    public SmsCodePresenter(ApiService service, SmsCodeContract.View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void sendCode(String phone, SmsScene scene) {
        // scene.name() sends, for example, "REGISTER" for SmsScene.REGISTER; subscribeOn puts the
        // network call on the io scheduler and observeOn brings both callbacks to the main thread
        // so they can touch views and show the toast.
        service.sendCheckCode(phone, scene.name())
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // phone is captured from sendCode's argument, so the view gets back the
                        // number it asked for.
                        view.onVerificationCodeSent(phone);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(message);
                        view.onError();
                    }
                });
    }
}
