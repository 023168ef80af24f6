/*
 * Starts four independent loads one after another without waiting for any of them. Each result
 * arrives asynchronously, so the order in which they complete is not fixed.
 */
package com.valvidex.invest.manager;

/** Loads the app's base data at start: contracts, products, quotes and the session's images. */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public void requestConfig() {
        ContractManager.getInstance().requestContracts();
        SkuManager.getInstance().requestSkus();
        PriceManager.getInstance().requestPrices();
        AppSession.getInstance().requestFloatImage();
    }
}
