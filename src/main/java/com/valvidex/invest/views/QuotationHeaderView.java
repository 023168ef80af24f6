/*
 * A BasePriceView whose only difference is the layout it returns; the constructor passes 0 as the
 * default style attribute.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;

import com.valvidex.invest.R;

/**
 * Header of the quotation detail: the contract's latest price and change.
 */
public class QuotationHeaderView extends BasePriceView {

    public QuotationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_quotation_header;
    }
}
