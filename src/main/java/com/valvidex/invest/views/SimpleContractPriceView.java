/*
 * Compact price view that shows a contract's name and a market-closed tag. It turns off the base
 * class's price display through isPriceEnabled. bindContract passes the contract code to the base
 * class and then fills the name and tag.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.IContract;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.SwitchManager;

import javax.annotation.Nonnull;

public class SimpleContractPriceView extends BasePriceView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.market_closed_tag)
    View marketClosedTag;

    public SimpleContractPriceView(Context context) {
        this(context, null);
    }

    public SimpleContractPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleContractPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_contract_price_simple;
    }

    @Override
    protected boolean isPriceEnabled() {
        // Base-class hook; false switches off this view's price display.
        return false;
    }

    public void bindContract(@Nonnull IContract contractInfo) {
        // Registers the contract code with the base class before the labels are set.
        super.setContractCode(contractInfo.getContractCode());

        nameTv.setText(contractInfo.getContractName());
        // The closed tag shows only while the market is closed and this contract is not tradable.
        marketClosedTag.setVisibility(SwitchManager.getInstance().isMarketClosed()
                && !CouponPermissionManager.getInstance().hasPermission(contractInfo.getContractCode())
                ? View.VISIBLE : View.GONE);
    }
}
