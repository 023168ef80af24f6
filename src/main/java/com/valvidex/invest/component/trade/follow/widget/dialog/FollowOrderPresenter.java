/*
 * Following runs in two steps: selectFollowOrder gates on login and forwards the order with the
 * FOLLOW_ORDER event to the home page, and handleFollowOrder is the separate second step that
 * opens the order sheet, so the page's order check sits between them. handleFollowOrder builds
 * CreateOrderDefaultParams from the followed order and opens CreateOrderDialog with the stored
 * context.
 */
package com.valvidex.invest.component.trade.follow.widget.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.component.trade.order.QuotationContract;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.home.HomeFragment;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;

/**
 * Follows an order from the home page: a tap is checked through the page's coupon flow first,
 * then the order sheet opens with the followed order's contract, SKU, side, lots and stops.
 */
public class FollowOrderPresenter {

    private final Context context;
    private final FragmentManager fragmentManager;
    private final HomeFragment view;

    public FollowOrderPresenter(Context context, FragmentManager fragmentManager, HomeFragment view) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.view = view;
    }

    /** Logged out: opens login. Otherwise hands the order to the page's coupon check. */
    public void selectFollowOrder(FollowOrderInfo info) {
        // A logged-out user goes to login and the order is dropped; nothing here resumes it after
        // login.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.navigateToLogin();
            return;
        }
        // The whole FollowOrderInfo goes along as the event data, and its commodity id serves as
        // the contract code checked.
        view.forwardToPresenter(info.getCommodityId(), QuotationContract.CouponEvent.FOLLOW_ORDER, info);
    }

    /** Opens the order sheet that copies the followed order. */
    public void handleFollowOrder(FollowOrderInfo info) {
        // Every preset is copied as is from the followed order, and its trade id goes in as
        // followTradeId; for example a followed order of 2 lots with direction code 1 opens the
        // sheet preset to 2 lots and side 1 with the same SKU and stop prices.
        CreateOrderDialog.start(context, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.FOLLOW_ORDER)
                .commodityId(info.getCommodityId())
                .skuId(info.getSkuId())
                .side(info.getOpenDirector())
                .lots(info.getNum())
                .followTradeId(info.getTradeId())
                .slPrice(info.getSlPrice())
                .tpPrice(info.getTpPrice())
                .build());
    }
}
