/*
 * Loads every switch and rate value in one request keyed by the comma-joined KEYS string and
 * replaces the whole map on success. It compares three visible switches before and after the swap
 * and posts an event for each one that changed. Boolean switches are read through isOn, while the
 * four rate keys return the raw string, or null when absent.
 */
package com.valvidex.invest.manager;

import com.valvidex.invest.event.LiveHideChangeEvent;
import com.valvidex.invest.event.QuotationShowEvent;
import com.valvidex.invest.event.TradeHideEvent;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's switches, read from the server's front config ("1" = on). Until they are loaded every
 * switch is off. A change of the trade, quotation or live switch is posted on EventBus.
 */
public class SwitchManager {
    /**
     * A key that a getter reads but that is missing from this string is never requested, so it
     * stays absent and reads as off or null.
     */
    private static final String KEYS = "trade_show,quotation_show,float_image_show,price_show,market_tag_show,"
            + "market_closed,guide_show,feature_show,agreement_show,service_show,goods_show,live_show,"
            + "membership_show,coupon_loss_rate,coupon_profit_rate,loss_rate,profit_rate";
    private static final SwitchManager INSTANCE = new SwitchManager();

    /**
     * The map is replaced whole rather than merged, so a key missing from a newer response turns
     * off.
     */
    private Map<String, String> switches = new HashMap<>();

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public void requestSwitches() {
        ApiConfig.create(ApiService.class).getFrontConfig(KEYS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        // The three states are read before the swap because the map is replaced in
                        // one assignment; comparing afterwards shows whether each switch flipped.
                        // Example: trade_show going from "1" to "0" posts TradeHideEvent.
                        boolean trade = isTradeVisible();
                        boolean quotation = isQuotationShow();
                        boolean live = hasLive();
                        // A null response resets every switch to off, which also posts an event
                        // for any of the three that had been on.
                        switches = data != null ? data : new HashMap<>();
                        if (trade != isTradeVisible()) {
                            EventBus.getDefault().post(new TradeHideEvent());
                        }
                        if (quotation != isQuotationShow()) {
                            EventBus.getDefault().post(new QuotationShowEvent());
                        }
                        if (live != hasLive()) {
                            EventBus.getDefault().post(new LiveHideChangeEvent());
                        }
                    }

                    // A failed load keeps the previous switches, which are all off before the
                    // first success.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    private boolean isOn(String key) {
        // Only the exact string "1" counts as on; "true", " 1" or a missing key all read as off.
        return "1".equals(switches.get(key));
    }

    /** Trade is shown: the trade tab, orders, recharge in full. */
    public boolean isTradeVisible() {
        return isOn("trade_show");
    }

    public boolean isQuotationShow() {
        return isOn("quotation_show");
    }

    /** The floating activity image of the home page is shown. */
    public boolean isFloatImageShown() {
        return isOn("float_image_show");
    }

    public boolean isPriceEnabled() {
        return isOn("price_show");
    }

    public boolean isMarketTagEnabled() {
        return isOn("market_tag_show");
    }

    public boolean isMarketClosed() {
        return isOn("market_closed");
    }

    public boolean canShowGuide() {
        return isOn("guide_show");
    }

    public boolean isFeatureEnabled() {
        return isOn("feature_show");
    }

    public boolean isAgreementVisible() {
        return isOn("agreement_show");
    }

    public boolean hasServiceModule() {
        return isOn("service_show");
    }

    public boolean hasGoods() {
        return isOn("goods_show");
    }

    public boolean hasLive() {
        return isOn("live_show");
    }

    public boolean isMembershipEnabled() {
        return isOn("membership_show");
    }

    public String getCouponLossRate() {
        // The value is returned as a raw string without parsing; it is null until loaded or when
        // the server omits it.
        return switches.get("coupon_loss_rate");
    }

    public String getCouponProfitRate() {
        return switches.get("coupon_profit_rate");
    }

    public String getLossRate() {
        return switches.get("loss_rate");
    }

    public String getProfitRate() {
        return switches.get("profit_rate");
    }
}
