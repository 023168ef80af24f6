/*
 * status is a String, so the on check compares against "1" as text.
 */
package com.valvidex.invest.beans;

/** The user's invite switch ("1" = on) and its text. */
public class InviteState {
    private String status;
    private String content;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
