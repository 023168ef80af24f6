/*
 * An immutable event whose public final action field holds the name of the pressed button.
 */
package com.valvidex.invest.event;

/** Posted by the permission tips dialog with the button pressed: "positive" or "negative". */
public class PermissionEvent {
    public final String action;

    public PermissionEvent(String action) {
        this.action = action;
    }
}
