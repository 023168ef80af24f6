/*
 * Empty injectable class; its @Inject constructor lets Dagger build it with no module method.
 */
package com.valvidex.invest.service;

import javax.inject.Inject;

/** An app-wide service the graph hands to App (AppInjector). */
public class SessionStore {

    @Inject
    public SessionStore() {
    }
}
