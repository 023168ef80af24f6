/*
 * The view gets at most one callback per request: onVerificationCodeSent with the phone on
 * success, or onError after the toast on failure.
 */
package com.valvidex.invest.common.sms.code;

import com.syw.base.app.mvp.BaseView;

/**
 * Contract between a screen that sends SMS codes and SmsCodePresenter.
 */
public interface SmsCodeContract {

    interface View extends BaseView {

        /**
         * The server accepted the request and sent the code to phone.
         */
        void onVerificationCodeSent(String phone);

        /**
         * The request failed; the server's message has been shown.
         */
        void onError();
    }
}
