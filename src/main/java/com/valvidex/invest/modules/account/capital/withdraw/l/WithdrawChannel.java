package com.valvidex.invest.modules.account.capital.withdraw.l;

/**
 * Payout channels for withdrawals; reordering the constants changes their ordinal values.
 */
public enum WithdrawChannel {
    ALIPAY, UNIONPAY
}
