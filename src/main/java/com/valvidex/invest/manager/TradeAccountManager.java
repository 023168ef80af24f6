/*
 * Reports a trade account as present whenever UserManager holds account funds, so the answer is
 * false before refreshAccountInfo succeeds and again after logout.
 */
package com.valvidex.invest.manager;

/** Whether the user has a trade account: the server answered the account's funds. */
public class TradeAccountManager {
    private static final TradeAccountManager INSTANCE = new TradeAccountManager();

    public static TradeAccountManager getInstance() {
        return INSTANCE;
    }

    public boolean hasTradeAccount() {
        return UserManager.getInstance().getAccountInfo() != null;
    }
}
