/*
 * Only one purpose exists, so every verification is a password reset.
 */
package com.valvidex.invest.common.account.verify;

/** What a phone verification is for. */
public enum PhoneVerifyType {
    RESET_PASSWORD
}
