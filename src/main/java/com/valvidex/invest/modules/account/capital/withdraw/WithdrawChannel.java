/*
 * Lists the two channels through which a withdrawal can go.
 */
package com.valvidex.invest.modules.account.capital.withdraw;

public enum WithdrawChannel {
    ALIPAY, UNIONPAY
}
