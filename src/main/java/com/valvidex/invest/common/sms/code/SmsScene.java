/*
 * Renaming a constant changes the checkCodeType the server receives.
 */
package com.valvidex.invest.common.sms.code;

/** The scene an SMS code is sent for; its name is sent as the checkCodeType. */
public enum SmsScene {
    LOGIN, REGISTER, RESET_PASSWORD
}
