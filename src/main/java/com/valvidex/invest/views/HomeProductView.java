/*
 * Shows one contract's price on a home tile: bind copies the name and display price into the
 * inflated text views, turns the change rate into a percent string, and paints the price and the
 * rate in one color chosen from the same info.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.utils.PriceColorUtils;
import com.valvidex.invest.utils.PriceFormatter;

/**
 * Price tile of one contract on the home page: name, latest price and change rate.
 */
public class HomeProductView extends LinearLayout {

    private final TextView nameTv;
    private final TextView priceTv;
    private final TextView rateTv;

    public HomeProductView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's views here, so the findViewById
        // calls below find them.
        inflate(context, R.layout.view_home_product, this);
        nameTv = findViewById(R.id.name_tv);
        priceTv = findViewById(R.id.price_tv);
        rateTv = findViewById(R.id.rate_tv);
    }

    public void bind(ContractPriceInfo info, int position) {
        nameTv.setText(info.getContractName());
        priceTv.setText(info.getLatestPriceDisplay());
        // changeRate is a percent (-4.64 for -4.64%); formatPercent takes a fraction.
        rateTv.setText(PriceFormatter.formatPercent(info.getChangeRate() == null ? null : info.getChangeRate().movePointLeft(2)));
        // Both lines get the same color, so the price and the rate always agree in direction.
        int color = PriceColorUtils.getChangeColor(info);
        priceTv.setTextColor(color);
        rateTv.setTextColor(color);
    }
}
