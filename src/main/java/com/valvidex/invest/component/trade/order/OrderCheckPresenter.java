/*
 * Event and data pass through untouched, so the screen gets back exactly what it gave check.
 */
package com.valvidex.invest.component.trade.order;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.net.ApiConfig;
import com.syw.base.widgets.dialog.CommonDialog;

import javax.inject.Inject;

/**
 * Runs the order check for a screen: a contract whose market is closed gets the closed-market
 * notice, otherwise the screen is called back with the event.
 */
public class OrderCheckPresenter {
    private final QuotationContract.CouponView view;

    @Inject
    public OrderCheckPresenter(QuotationContract.CouponView view) {
        this.view = view;
    }

    public void check(String contractCode, QuotationContract.CouponEvent event, Object data) {
        // Only the contract code decides; event and data play no part in the check.
        if (!CouponPermissionManager.getInstance().hasPermission(contractCode)) {
            new CommonDialog(view.getContext())
                    .setTitle("休市提示").setMessage("该商品已经休市，暂不能操作")
                    .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                    .setNegativeButton(R.string.market_time, (dialog, which) -> {
                        // The market-time button opens that page in the browser screen before
                        // closing; both buttons only dismiss, so a closed market never reaches the
                        // view's callback.
                        BrowserActivity.start(ApiConfig.ApiUrls.MARKET_TIME_URL, null, true);
                        dialog.dismiss();
                    }).show();
            return;
        }
        view.onCouponChecked(event, data);
    }
}
