/*
 * The label is final and set once; the value is a CharSequence so styled text fits, and setValue
 * swaps it so a row updates in place.
 */
package com.valvidex.invest.beans;

/** A label and its value, a row of an info grid. */
public class KeyValue {
    private final String key;
    private CharSequence value;

    public KeyValue(String key, CharSequence value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getValue() {
        return value;
    }

    public void setValue(CharSequence value) {
        this.value = value;
    }
}
