/*
 * Activity that works as a dialog, listing contract prices and the user's coupons for the
 * commodity passed in by show. initData asks the injected presenter to load prices. The public
 * show and hide methods are the view callbacks, and each rewrites stateTv or one of the two row
 * containers. As a CouponView, it passes coupon actions to OrderCheckPresenter and opens the
 * success dialog once an order is placed.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.valvidex.invest.component.trade.order.QuotationContract;
import com.syw.base.app.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Quote dialog opened from the follow-order and gain-square cards: the contract prices, then the
 * user's coupons.
 */
public class OrderQuotationDialog extends BaseActivity implements QuotationContract.CouponView {
    /**
     * The key is read back in showPrices to pick the row that moves to the top.
     */
    private static final String KEY_COMMODITY_ID = "key_commodity_id";

    @Inject
    OrderQuotationPresenter presenter;
    @Inject
    OrderCheckPresenter quotationPresenter;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;

    public static void show(Context context, String commodityId) {
        Intent intent = new Intent(context, OrderQuotationDialog.class);
        intent.putExtra(KEY_COMMODITY_ID, commodityId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_quotation;
    }

    @Override
    protected void initData() {
        presenter.loadPrices();
    }

    public void showLoading() {
        stateTv.setText(R.string.order_quotation_loading);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The status text is cleared after the base class does its own hiding.
        stateTv.setText(null);
    }

    public void showLoadFailed() {
        stateTv.setText(R.string.order_quotation_load_failed);
    }

    /** The dialog's contract first, then the others. */
    public void showPrices(List<CommodityPriceInfo> prices) {
        // Old rows are cleared first, so a repeated call replaces the list instead of appending to
        // it; null leaves the list empty.
        priceLayout.removeAllViews();
        if (prices == null) {
            return;
        }
        String commodityId = getIntent().getStringExtra(KEY_COMMODITY_ID);
        for (CommodityPriceInfo price : prices) {
            TextView row = addRow(priceLayout, price.getContractName() + "  " + price.getLatestPriceDisplay());
            // A matching row moves to index 0 as it is met, so if several match, the last one ends
            // on top. For example, rows A, B, C where B matches end as B, A, C. A null contract
            // code never matches.
            if (price.getContractCode() != null && price.getContractCode().equals(commodityId)) {
                priceLayout.removeView(row);
                priceLayout.addView(row, 0);
            }
        }
    }

    public void showCoupons(List<CouponInfo> coupons) {
        couponLayout.removeAllViews();
        if (coupons == null) {
            return;
        }
        for (CouponInfo coupon : coupons) {
            addRow(couponLayout, coupon.getCouponName());
        }
    }

    private TextView addRow(LinearLayout layout, String text) {
        TextView row = new TextView(this);
        // These padding values are raw pixels, not dp.
        row.setPadding(0, 8, 0, 8);
        row.setText(text);
        layout.addView(row);
        return row;
    }

    @Override
    public Context getContext() {
        // The activity serves as its own Context for the view contract.
        return this;
    }

    @Override
    public void onOrderSuccess(OrderSuccessInfo orderSuccessInfo) {
        OrderSuccessDialog.startOrderSuccess(this, orderSuccessInfo);
    }

    @Override
    public void requestCouponAction(String contractCode, QuotationContract.CouponEvent event, Object data) {
        // The contract code, event and payload pass unchanged to the check presenter.
        quotationPresenter.check(contractCode, event, data);
    }
}
