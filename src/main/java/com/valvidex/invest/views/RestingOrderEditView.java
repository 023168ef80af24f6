/*
 * Edits a limit order's price and error range. setup seeds both fields, the four buttons step them
 * by minPriceUnit through onViewClicked, and each change recomputes the fill band, price plus and
 * minus the offset, into the two labels. Values are read back by parsing the text, and every value
 * shown passes through format, which rounds half up to the contract's decimals. checkInput must
 * pass before the price and offset are used.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.syw.base.utils.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.ButterKnife;

/**
 * Resting (limit) order editor of the order sheet: the resting price and its error range, each
 * stepped by the contract's minimum price unit, with the highest and lowest price that fill.
 */
public class RestingOrderEditView extends LinearLayout {
    /**
     * ButterKnife fills these in onFinishInflate, so they are null until inflation ends, and setup
     * or a click must come after it.
     */
    EditText priceEt;
    EditText offsetEt;
    ImageView errorRangeMinusBtn;
    ImageView errorRangeAddBtn;
    ImageView priceMinusBtn;
    ImageView priceAddBtn;
    TextView topPriceValueTv;
    TextView minimumPriceValueTv;

    /**
     * Step size for both fields; decimals starts at 0, so until setup runs, values format as whole
     * numbers.
     */
    private BigDecimal minPriceUnit = BigDecimal.ONE;
    private int decimals;

    public RestingOrderEditView(Context context) {
        this(context, null);
    }

    public RestingOrderEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /** Starts the price at the contract's latest price and the range at one price unit. */
    public void setup(String contractCode, BigDecimal minPriceUnit, int decimals) {
        this.minPriceUnit = minPriceUnit;
        this.decimals = decimals;
        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(contractCode);
        // With no quote yet, the price field keeps whatever text it had, and refreshRange may then
        // leave the labels unchanged.
        if (priceInfo != null && priceInfo.getLatestPrice() != null) {
            priceEt.setText(format(priceInfo.getLatestPrice()));
        }
        offsetEt.setText(format(minPriceUnit));
        refreshRange();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.price_minus_btn:
                step(priceEt, minPriceUnit.negate());
                break;
            case R.id.price_add_btn:
                step(priceEt, minPriceUnit);
                break;
            case R.id.error_range_minus_btn:
                step(offsetEt, minPriceUnit.negate());
                break;
            case R.id.error_range_add_btn:
                step(offsetEt, minPriceUnit);
                break;
        }
        // Any other id only refreshes the labels.
        refreshRange();
    }

    public boolean checkInput() {
        BigDecimal price = getRestingPrice();
        // A zero or negative price is refused, but a zero offset is allowed, which gives a band of
        // a single price.
        if (price == null || price.signum() <= 0) {
            ToastUtils.show("请输入挂单价格");
            return false;
        }
        BigDecimal offset = getRestingPriceOffset();
        if (offset == null || offset.signum() < 0) {
            ToastUtils.show("请输入误差范围");
            return false;
        }
        return true;
    }

    public BigDecimal getRestingPrice() {
        return parse(priceEt);
    }

    public BigDecimal getRestingPriceOffset() {
        return parse(offsetEt);
    }

    public void setRestingPriceOffset(BigDecimal offset) {
        offsetEt.setText(format(offset));
        refreshRange();
    }

    private void step(EditText editText, BigDecimal delta) {
        BigDecimal value = parse(editText);
        // Empty or unreadable text counts as zero, and the result is floored at zero: with a unit
        // of 0.5, 0.3 minus one step gives -0.2, shown as 0.0 at one decimal.
        value = (value == null ? BigDecimal.ZERO : value).add(delta).max(BigDecimal.ZERO);
        editText.setText(format(value));
    }

    private void refreshRange() {
        BigDecimal price = getRestingPrice();
        BigDecimal offset = getRestingPriceOffset();
        // If either field can't be read, both labels keep their last values. With a price of 100.0
        // and an offset of 0.5 they read 100.5 and 99.5.
        if (price == null || offset == null) {
            return;
        }
        topPriceValueTv.setText(format(price.add(offset)));
        minimumPriceValueTv.setText(format(price.subtract(offset)));
    }

    private BigDecimal parse(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String format(BigDecimal value) {
        return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
