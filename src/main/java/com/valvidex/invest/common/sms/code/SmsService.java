/*
 * SmsCodePresenter implements it, sending the scene's name with the phone.
 */
package com.valvidex.invest.common.sms.code;

/**
 * Sends an SMS verification code; the answer comes back through SmsCodeContract.View.
 */
public interface SmsService {

    void sendCode(String phone, SmsScene scene);
}
