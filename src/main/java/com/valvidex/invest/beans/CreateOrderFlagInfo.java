/*
 * Two read-only flags for the doubling and indemnity buffs; as primitives they default to false
 * when unset.
 */
package com.valvidex.invest.beans;

/** Buffs that apply to the next order. */
public class CreateOrderFlagInfo {
    private boolean doublingBuff;
    private boolean indemnityBuff;

    public boolean isDoublingBuff() {
        return doublingBuff;
    }

    public boolean isIndemnityBuff() {
        return indemnityBuff;
    }
}
