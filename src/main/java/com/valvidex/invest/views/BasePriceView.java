/*
 * Abstract LinearLayout that inflates the subclass's layout, binds the two price TextViews and
 * shows quotes in them. A quote arrives in one of three ways: setContractCode pulls the cached one
 * from PriceManager, setPriceInfo pushes one directly, or a PriceChangeEvent for the same contract
 * code comes through EventBus. All three go through onPriceUpdate, where null resets both texts.
 * The view registers on EventBus while attached to a window and unregisters on detach.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A view that shows the latest price and change of one contract from its layout
 * {@link #getLayoutResId()}, and follows the contract's new quotes while it is attached.
 */
public abstract class BasePriceView extends LinearLayout {
    /**
     * Filled by ButterKnife.bind; the subclass's layout must contain both ids.
     */
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.change_rate_tv)
    TextView changeRateTv;

    /**
     * The code that incoming events are matched against; while it is null, events are ignored.
     */
    protected String contractCode;

    public BasePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // getLayoutResId is called from this constructor, before the subclass's own fields are
        // initialised, so it must return a constant.
        inflate(context, getLayoutResId(), this);
        // Must follow inflate so that both ids exist in this view.
        ButterKnife.bind(this);
        // With price display off, both texts are hidden, and setContractCode and the event handler
        // skip updates.
        if (!isPriceEnabled()) {
            latestPriceTv.setVisibility(View.GONE);
            changeRateTv.setVisibility(View.GONE);
        }
        // The subclass hook runs last, after the views are bound.
        initView();
    }

    protected abstract int getLayoutResId();

    protected void initView() {
    }

    /** Colours the price by rise or fall. */
    protected boolean isHighlightEnabled() {
        return true;
    }

    /** Shows the price and follows the contract's quotes. */
    protected boolean isPriceEnabled() {
        return true;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
        if (isPriceEnabled()) {
            // Shows the cached quote at once. A null from PriceManager resets the texts to the
            // default.
            onPriceUpdate(PriceManager.getInstance().getPriceInfo(contractCode));
        }
    }

    /**
     * Adopts the quote's contract code, so later events for that contract are followed. A null
     * quote keeps the old code and resets the texts.
     */
    public void setPriceInfo(@Nullable IPriceInfo priceInfo) {
        if (priceInfo != null) {
            contractCode = priceInfo.getContractCode();
        }
        onPriceUpdate(priceInfo);
    }

    /**
     * The single path for every update: null resets, anything else is drawn.
     */
    protected void onPriceUpdate(@Nullable IPriceInfo priceInfo) {
        if (priceInfo == null) {
            reset();
            return;
        }
        updatePriceInfo(priceInfo);
    }

    /** Shows a quote: latest price, change and, where highlighted, the rise or fall colour. */
    protected void updatePriceInfo(@NonNull IPriceInfo priceInfo) {
        latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        // With a change display of "+1.20", a rate of 0.85 and a rise, this shows "+1.20  +0.85%".
        // A fall shows the rate's own minus sign. toPlainString avoids exponent forms such as
        // 1E+1, and a null rate leaves only the amount and two spaces.
        changeRateTv.setText(priceInfo.getChangeAmountDisplay() + "  " + (priceInfo.getChangeRate() == null ? ""
                : (priceInfo.isRise() ? "+" : "") + priceInfo.getChangeRate().toPlainString() + "%"));
        // The colour is set only here; reset changes only the text, so the last colour stays.
        if (isHighlightEnabled()) {
            int color = ContextCompat.getColor(getContext(), priceInfo.isRise() ? R.color.color_rise : R.color.color_fall);
            latestPriceTv.setTextColor(color);
            changeRateTv.setTextColor(color);
        }
    }

    public void reset() {
        // Both texts show the default_price string.
        latestPriceTv.setText(R.string.default_price);
        changeRateTv.setText(R.string.default_price);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids a second register call when the view is attached again while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops events for views that are no longer on screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the TextViews can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChangeEvent(PriceChangeEvent event) {
        // Only quotes whose contract code equals contractCode pass; the event's quote must not be
        // null.
        if (isPriceEnabled() && contractCode != null && contractCode.equals(event.getPriceInfo().getContractCode())) {
            onPriceUpdate(event.getPriceInfo());
        }
    }
}
