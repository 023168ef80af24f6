/*
 * Quote row for the order dialog. BasePriceView supplies the price display through setPriceInfo,
 * and this subclass adds a label plus holders for a finish callback and a fragment manager.
 * bindQuote is the entry point for filling the row.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.quotation.beans.IPriceInfo;

public class OrderDialogProductQuoteView extends BasePriceView {
    @BindView(R.id.name_tv)
    TextView nameTv;

    private OrderDialogProductQuoteView.FinishListener finishListener;
    private FragmentManager fragmentManager;

    public OrderDialogProductQuoteView(Context context) {
        this(context, null);
    }

    public OrderDialogProductQuoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDialogProductQuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_order_dialog_product_quote;
    }

    /**
     * The price goes through setPriceInfo first. The label then shows the caller's weight text,
     * not a name taken from the quote.
     */
    public void bindQuote(IPriceInfo quote, String weightText) {
        setPriceInfo(quote);
        nameTv.setText(weightText);
    }

    public void setVipShow(boolean vipShow) {
    }

    public void setFinishListener(OrderDialogProductQuoteView.FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * No-argument callback, stored by setFinishListener.
     */
    public interface FinishListener {
        void onFinish();
    }
}
