/*
 * One choice in the order sheet's lots selector: an int value paired with its display text, both
 * fixed at construction.
 */
package com.valvidex.invest.modules.trade.beans;

/** A lots choice of the order sheet. */
public class LotsSelectorItem {
    private int value;
    private String text;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public LotsSelectorItem(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
