package com.valvidex.invest.event;

/** Posted by CouponManager when the user's coupon list was loaded. */
public class CouponChangeEvent {
}
