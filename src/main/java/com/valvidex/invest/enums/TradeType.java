/*
 * Four constants that carry no data; their ordinals follow declaration order, with BALANCE at 0.
 */
package com.valvidex.invest.enums;

/** Kind of a trade record: paid from balance, follow order, coupon, or resting (hung) order. */
public enum TradeType {
    BALANCE, FOLLOW, COUPON, HUNG
}
