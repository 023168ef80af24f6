package com.valvidex.invest.event;

/** Posted when an order used a coupon. */
public class OrderCouponUsedEvent {
}
