/*
 * Read-only holder of server configuration, in which the unsubscribe flag is a string rather than
 * a boolean.
 */
package com.valvidex.invest.beans;

/** General app configuration from the server. */
public class AppConfigInfo {
    /** "true" when the user may cancel the account. */
    private String unsubscribe;

    public String getUnsubscribe() {
        return unsubscribe;
    }
}
