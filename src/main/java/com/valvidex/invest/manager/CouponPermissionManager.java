/*
 * Keeps a map from contract code to the latest trade-time flag. PriceManager.updatePrices feeds it
 * through update, and hasPermission reads it.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.event.MarketStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Whether a contract's market is open, so that it may be traded (also with a coupon). The state
 * follows the trade-time flag of the contract's latest quote; a contract without a quote is closed.
 * When a known contract opens or closes, a MarketStatusEvent is posted.
 */
public class CouponPermissionManager {
    private static final CouponPermissionManager INSTANCE = new CouponPermissionManager();

    private final Map<String, Boolean> open = new HashMap<>();

    public static CouponPermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(String contractCode) {
        // Boolean.TRUE.equals makes a missing or null entry read as false, which is why an
        // unquoted contract counts as closed.
        return Boolean.TRUE.equals(open.get(contractCode));
    }

    public void update(List<CommodityPriceInfo> prices) {
        for (CommodityPriceInfo info : prices) {
            // put returns the previous flag. Null means the code is seen for the first time, so
            // its state is recorded without posting. Example: a stored false followed by a quote
            // inside trade time posts MarketStatusEvent(code, true).
            Boolean before = open.put(info.getContractCode(), info.isInTradeTime());
            if (before != null && before != info.isInTradeTime()) {
                EventBus.getDefault().post(new MarketStatusEvent(info.getContractCode(), info.isInTradeTime()));
            }
        }
    }
}
