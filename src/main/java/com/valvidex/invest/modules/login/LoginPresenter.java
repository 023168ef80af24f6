/*
 * Turns login and registration requests from the login screen into ApiService calls and reports
 * the results back to LoginContract.View. Each request runs on the IO scheduler, is observed on
 * the main thread, goes through the view's bindToLifecycle transformer and is handled by an
 * ApiCallback. Successes converge on handleLoginSuccess or handleRegisterSuccess, which toast,
 * save the returned token through UserManager, notify the view and finish a RewardManager task.
 * Failures share one rule: code 424 goes to onPhoneAlreadyRegistered, and any other code is shown
 * as a toast.
 */
package com.valvidex.invest.modules.login;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.beans.TokenInfo;
import com.valvidex.invest.manager.RewardManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Both collaborators are assigned only by the injected constructor and shared by every
     * request; the view also supplies the lifecycle transformer.
     */
    private ApiService service;

    private LoginContract.View view;

    @Inject
    public LoginPresenter(ApiService service, LoginContract.View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void reportAppStart() {
        // Both the result and any error are ignored, so this request shows nothing to the user
        // whatever happens.
        service.reportAppStart()
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    @Override
    public void loginWithPassword(String phone, String password) {
        // The loading indicator opens before the request is built, and each of the two callbacks
        // below closes it once.
        view.showLoading(R.string.waiting, true);
        service.loginWithPassword(phone, password)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TokenInfo>() {

                    @Override
                    public void onSuccess(TokenInfo tokenInfo) {
                        // Hiding first means the success toast and onLoginSuccess run with no
                        // loading dialog still up.
                        view.hideLoading();
                        handleLoginSuccess(tokenInfo.getToken());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Code 424 goes to onPhoneAlreadyRegistered with no toast; any other failure shows
                        // the server message.
                        if (code == 424) {
                            view.onPhoneAlreadyRegistered();
                        } else {
                            ToastUtils.show(message);
                        }
                        // Runs after either branch, so the indicator closes for 424 and for every
                        // other failure code.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void registerWithPhone(String phone, String password, String code, String inviteCode) {
        view.showLoading(R.string.waiting, true);
        service.registerNewUser(phone, password, code, inviteCode)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TokenInfo>() {

                    @Override
                    public void onSuccess(TokenInfo tokenInfo) {
                        view.hideLoading();
                        // Registration uses its own handler: the register toast,
                        // onRegisterSuccess, the tracked event and reward task 3, rather than the
                        // login path.
                        handleRegisterSuccess(tokenInfo.getToken());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 424) {
                            view.onPhoneAlreadyRegistered();
                        } else {
                            ToastUtils.show(message);
                        }
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loginWithCode(String phone, String code) {
        view.showLoading(R.string.waiting, true);
        service.loginWithSms(phone, code)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TokenInfo>() {

                    @Override
                    public void onSuccess(TokenInfo tokenInfo) {
                        view.hideLoading();
                        // Login by SMS code uses the login handler, then records the same event
                        // that handleRegisterSuccess records.
                        handleLoginSuccess(tokenInfo.getToken());
                        EventTracker.track("\u6ce8\u518c");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 424) {
                            view.onPhoneAlreadyRegistered();
                        } else {
                            ToastUtils.show(message);
                        }
                        view.hideLoading();
                    }
                });
    }


    @Override
    public void registerWithCode(String phone, String code, String inviteCode) {
        view.showLoading(R.string.waiting, true);
        // A successful code registration goes through handleLoginSuccess, so the view receives
        // onLoginSuccess and RewardManager task 5, not onRegisterSuccess and task 3.
        service.loginWithNewSms(phone, code, inviteCode)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TokenInfo>() {

                    @Override
                    public void onSuccess(TokenInfo tokenInfo) {
                        view.hideLoading();
                        handleLoginSuccess(tokenInfo.getToken());
                        EventTracker.track("\u6ce8\u518c");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 424) {
                            view.onPhoneAlreadyRegistered();
                        } else {
                            ToastUtils.show(message);
                        }
                        view.hideLoading();
                    }
                });
    }

    /**
     * The toast and the token save happen before onLoginSuccess, and the reward task is finished
     * last, after the view has been notified.
     */
    private void handleLoginSuccess(String newToken) {
        ToastUtils.show(R.string.login_suc);
        UserManager.getInstance().saveToken(newToken);
        view.onLoginSuccess();

        RewardManager.getInstance().finishTask(5);
    }

    /**
     * Follows the same order as handleLoginSuccess, with the register toast and view callback,
     * plus one EventTracker event before finishing reward task 3.
     */
    private void handleRegisterSuccess(String newToken) {
        ToastUtils.show(R.string.register_suc);
        UserManager.getInstance().saveToken(newToken);
        view.onRegisterSuccess();
        EventTracker.track("\u6ce8\u518c");

        RewardManager.getInstance().finishTask(3);
    }

    /**
     * Sends the process id, token and auth code through loginOneClick, with no loading indicator. On failure,
     * onOneLoginFailure is called after the 424 or toast handling.
     */
    public void loginOneClick(String processId, String token, String authCode) {

        // Unlike the other requests there is no loading indicator, so neither callback calls
        // hideLoading. The fixed app key string is sent as the fourth argument.
        service.loginOneClick(processId, token, authCode, "YOUR_APP_KEY")
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TokenInfo>() {

                    @Override
                    public void onSuccess(TokenInfo tokenInfo) {
                        // Success reuses handleLoginSuccess, then records the same event as the
                        // SMS-code paths.
                        handleLoginSuccess(tokenInfo.getToken());
                        EventTracker.track("\u6ce8\u518c");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (code == 424) {
                            view.onPhoneAlreadyRegistered();
                        } else {
                            ToastUtils.show(message);
                        }
                        // Called for every failure, including 424, so on a 424 the view hears
                        // twice: once as already registered and once as a one-click failure.
                        view.onOneLoginFailure();
                    }
                });
    }
}
