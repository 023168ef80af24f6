/*
 * An immutable event carrying one page index, set at construction and read through getPosition.
 */
package com.valvidex.invest.event;

/** Asks the trade tab to show its page at position. */
public class TabSwitchEvent {
    private final int position;

    public TabSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
