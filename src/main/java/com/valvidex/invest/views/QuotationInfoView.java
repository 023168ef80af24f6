/*
 * Fills one formatted string with the open, high, low and amplitude, or with four dashes when
 * there is no info or no open price.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractPriceInfo;

/**
 * The day's open, high, low and amplitude of a contract.
 */
public class QuotationInfoView extends AppCompatTextView {

    public QuotationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPriceInfo(ContractPriceInfo info) {
        if (info == null || info.getOpenPrice() == null) {
            reset();
            return;
        }
        // toPlainString keeps values out of exponent form, so a value of 1E+3 shows as 1000.
        setText(getContext().getString(R.string.quotation_info, info.getOpenPrice().toPlainString(),
                info.getHighestPrice().toPlainString(), info.getLowestPrice().toPlainString(),
                info.getAmplitude().toPlainString()));
    }

    /**
     * setPriceInfo falls back to this too, so both paths fill the same format string.
     */
    public void reset() {
        setText(getContext().getString(R.string.quotation_info, "--", "--", "--", "--"));
    }
}
