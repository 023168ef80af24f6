/*
 * Shows one resting (pending) order as a card and keeps its price line live. bindRestingOrder
 * passes the commodity id to the base class through setContractCode, stores the order, and fills
 * each text view from it. Price updates then reach updatePriceInfo, which rewrites the base
 * class's latestPriceTv. onViewClick reads the stored order for navigation and listener callbacks,
 * so bindRestingOrder must run before any click is handled. The detail section's own visibility is
 * the only expand/collapse state; the arrow and label are switched to match it.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.beans.RestingOrderInfo;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.utils.PriceFormatter;

import java.math.BigDecimal;

public class RestingOrderView extends BasePriceView {

    /**
     * Order from the last bindRestingOrder call; onViewClick uses it for navigation and as the
     * argument to the listener callbacks.
     */
    private RestingOrderInfo restingOrderInfo;

    /**
     * Optional; while null, the cancel and modify buttons do nothing.
     */
    private OnActionListener actionListener;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.resting_price_tv)
    TextView restingPriceTv;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.profit_loss_tv)
    TextView profitLossTv;
    @BindView(R.id.scope_tv)
    TextView scopeTv;
    @BindView(R.id.expire_time_tv)
    TextView expireTimeTv;

    @BindView(R.id.hold_detail_layout)
    ConstraintLayout holdDetailLayout;
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;

    /**
     * Loaded once in initView, so toggleDetailLayout only swaps references rather than reloading
     * resources on every tap.
     */
    private Drawable upArrowDrawable, downArrowDrawable;

    public RestingOrderView(Context context) {
        this(context, null);
    }

    public RestingOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestingOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Base setup runs first, then the card background and the two arrow drawables are set up.
        super.initView();

        setBackgroundResource(R.drawable.corner_white_big);

        upArrowDrawable = getResources().getDrawable(R.drawable.arrow_top);
        downArrowDrawable = getResources().getDrawable(R.drawable.arrow_down);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_resting_order;
    }

    @Override
    protected void updatePriceInfo(@NonNull IPriceInfo data) {
        super.updatePriceInfo(data);

        // Replaces whatever the base class wrote into latestPriceTv with the display price wrapped
        // in the resting_price_unit format string.
        latestPriceTv.setText(getResources().getString(R.string.resting_price_unit, data.getLatestPriceDisplay()));
    }

    public void bindRestingOrder(RestingOrderInfo orderInfo) {
        // Done first so the base price view tracks this order's commodity before the static fields
        // are filled.
        setContractCode(orderInfo.getCommodityId());

        restingOrderInfo = orderInfo;

        // May be null; it is only needed for the profit/loss line below.
        ContractInfo contractInfo = ContractManager.getInstance().getContract(orderInfo.getCommodityId());

        nameTv.setText(orderInfo.getCommodityName());
        sideTv.setText(PriceFormatter.getBuyDirectionText(getContext(), orderInfo.getOpenDirector().intValue()));

        // Both the expiry and creation times use the month/day hour:minute pattern.
        expireTimeTv.setText(getResources().getString(R.string.resting_order_expire_time, DateFormat.format("MM/dd HH:mm", orderInfo.getExpireTime())));
        timeTv.setText(getResources().getString(R.string.resting_order_time, DateFormat.format("MM/dd HH:mm", orderInfo.getCreateTime())));

        BigDecimal range = orderInfo.getHungRange();
        BigDecimal price = orderInfo.getHungPrice();

        // stripTrailingZeros plus toPlainString trims zeros without scientific notation: 1250.500
        // becomes "1250.5", and 1200.00 becomes "1200" rather than "1.2E+3".
        restingPriceTv.setText(price.stripTrailingZeros().toPlainString());
        scopeTv.setText(getResources().getString(R.string.resting_order_scope_diff, range.stripTrailingZeros().toPlainString()));
        // Prepay and quantity fill the two placeholders of product_price_unit_num.
        priceNumTv.setText(getResources().getString(R.string.product_price_unit_num, orderInfo.getPrepay().stripTrailingZeros().toPlainString(), orderInfo.getQuantity()));

        // Without contract info there is no minimum price unit to convert with, so profitLossTv
        // keeps whatever text it already had.
        if (contractInfo != null) {
            // Take-profit and stop-loss prices are each formatted as a point difference using the
            // contract's minimum price unit.
            profitLossTv.setText(getResources().getString(R.string.resting_order_profit_loss,
                    PriceFormatter.formatPointsDiff(getContext(), orderInfo.getTpPrice(), contractInfo.getMinPriceUnit()),
                    PriceFormatter.formatPointsDiff(getContext(), orderInfo.getSlPrice(), contractInfo.getMinPriceUnit())));
        }

    }

    @OnClick({R.id.name_tv, R.id.unfold_tv, R.id.cancel_btn, R.id.modify_btn})
    public void onViewClick(View view) {
        // One handler serves all four bound ids, so the view id picks the action.
        switch (view.getId()) {
            case R.id.name_tv:
                // Opens the quotation tab on this order's commodity.
                MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, restingOrderInfo.getCommodityId());
                break;
            case R.id.unfold_tv:
                toggleDetailLayout();
                break;
            case R.id.cancel_btn:
                if (actionListener != null) {
                    actionListener.onCancel(restingOrderInfo);
                }
                break;
            case R.id.modify_btn:
                if (actionListener != null) {
                    actionListener.onModify(restingOrderInfo);
                }
                break;
        }
    }

    private void toggleDetailLayout() {
        // Only GONE counts as collapsed; any other visibility is treated as expanded and collapses
        // on tap.
        if (holdDetailLayout.getVisibility() == GONE) {
            holdDetailLayout.setVisibility(VISIBLE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrowDrawable, null);
            // Padding between the label and arrow is 4 pixels, set again on each toggle.
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.pucker);
        } else {
            holdDetailLayout.setVisibility(GONE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrowDrawable, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.unfold);
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public interface OnActionListener {
        void onModify(RestingOrderInfo orderInfo);

        void onCancel(RestingOrderInfo orderInfo);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
