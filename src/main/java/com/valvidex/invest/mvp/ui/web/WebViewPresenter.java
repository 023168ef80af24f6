/*
 * Sends a picked image file as a multipart upload on an IO thread. Back on the main thread, it
 * passes the first returned address to the page's onJsResult. The request is bound to the view's
 * lifecycle. Failures show a toast and never reach the page.
 */
package com.valvidex.invest.mvp.ui.web;

import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the image a page picked and gives the page the uploaded image's address.
 */
public class WebViewPresenter implements WebViewContract.Presenter {

    private final ApiService api;
    private final WebViewContract.View view;

    @Inject
    public WebViewPresenter(ApiService api, WebViewContract.View view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void uploadImage(String uploadType, File file) {
        // A null uploadType is sent as an empty text part rather than left out.
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), uploadType == null ? "" : uploadType);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        api.uploadFile(type, part)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> urls) {
                        // Only the first address is used, and a null or empty list leaves the page
                        // with no answer at all.
                        if (urls != null && !urls.isEmpty()) {
                            view.onJsResult(urls.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
