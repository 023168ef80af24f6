package com.valvidex.invest.enums;

/** Function entries of the user tab. */
public enum UserFunctionType {
    BANK_CARD, MONEY_RECORD, INTEGRAL, WITHDRAWAL, COUPON, TASK_CENTER
}
