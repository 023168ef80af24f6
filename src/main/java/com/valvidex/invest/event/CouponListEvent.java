/*
 * Wraps a coupon list in a final field; the constructor stores the given reference without copying
 * it.
 */
package com.valvidex.invest.event;

import com.valvidex.invest.modules.trade.beans.CouponInfo;

import java.util.List;

/** Posted with a loaded page of coupons. */
public class CouponListEvent {
    private final List<CouponInfo> coupons;

    public CouponListEvent(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }
}
