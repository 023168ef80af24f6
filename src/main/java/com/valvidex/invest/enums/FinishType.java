/*
 * Holds a single constant, CANCEL, so a switch over it needs no other case.
 */
package com.valvidex.invest.enums;

/** How a closed position was finished (CloseOrderInfo.finishType). */
public enum FinishType {
    CANCEL
}
