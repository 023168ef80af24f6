/*
 * Quote row for one commodity. BasePriceView handles the price, and this subclass adds the
 * contract name, a market-closed tag, and taps that open either the contract in the quotation tab
 * or the market-closed page. The tag's visibility is set when a commodity is bound and changes
 * later with MarketStatusEvent for the same contract.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.event.MarketStatusEvent;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.net.ApiConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductQuoteView extends BasePriceView {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.market_closed_tag)
    View marketClosedTag;

    public ProductQuoteView(Context context) {
        this(context, null);
    }

    public ProductQuoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductQuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_product_quote;
    }

    public void bindCommodity(CommodityPriceInfo commodityPriceInfo) {
        setPriceInfo(commodityPriceInfo);
        nameTv.setText(commodityPriceInfo.getContractName());
        // Reads the inherited contractCode after setPriceInfo has run, and takes the initial open
        // state from CouponPermissionManager's permission check for that code.
        setMarketStatus(CouponPermissionManager.getInstance().hasPermission(contractCode));
    }

    @Override
    protected void initView() {
        super.initView();
        // marketClosedTag is dereferenced here, so it must already be bound when super.initView
        // returns.
        setOnClickListener(this::onQuoteClicked);
        marketClosedTag.setOnClickListener(v -> BrowserActivity.start(ApiConfig.ApiUrls.MARKET_CLOSED_URL, null, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusEvent event) {
        // Events for other contracts, and any event that arrives before a contract is set, are
        // ignored.
        if (contractCode != null && contractCode.equals(event.getContractCode())) {
            setMarketStatus(event.isMarketOpen());
        }
    }

    private void onQuoteClicked(View view) {
        if (!TextUtils.isEmpty(contractCode)) {
            // 跳转到合约
            MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, contractCode);
        }
    }

    private void setMarketStatus(boolean isMarketOpen) {
        // The tag shows only when the switch enables it and the market is closed; otherwise GONE
        // hides it so it takes no space.
        marketClosedTag.setVisibility(SwitchManager.getInstance().isMarketTagEnabled() && !isMarketOpen ? View.VISIBLE : View.GONE);
    }
}
