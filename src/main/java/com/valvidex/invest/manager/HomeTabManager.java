/*
 * Holds the selected tab index in memory. It starts at 0 and is not range-checked, so any int is
 * stored as given.
 */
package com.valvidex.invest.manager;

/** The tab selected in the home page's module block. */
public class HomeTabManager {
    private static final HomeTabManager INSTANCE = new HomeTabManager();

    private int currentTab;

    public static HomeTabManager getInstance() {
        return INSTANCE;
    }

    public void setSelectedTab(int tab) {
        currentTab = tab;
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
