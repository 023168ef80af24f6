package com.valvidex.invest.modules.login;

import com.syw.base.app.mvp.BaseView;

/**
 * Contract between the login screen and its presenter.
 */
public interface LoginContract {

    /**
     * Implemented by LoginActivity (see LoginModule); the presenter calls these on the main
     * thread.
     */
    interface View extends BaseView {

        /**
         * Called when the one-click login's token check fails; the login screen stays open.
         */
        void onOneLoginFailure();

        void onLoginSuccess();

        void onRegisterSuccess();

        /**
         * Called when a request fails with code 424: the phone number is already registered.
         */
        void onPhoneAlreadyRegistered();
    }

    interface Presenter {

        void reportAppStart();

        void loginWithPassword(String phone, String password);

        void registerWithPhone(String phone, String password, String code, String inviteCode);

        void loginWithCode(String phone, String code);

        void registerWithCode(String phone, String code, String inviteCode);

    }
}
