/*
 * Chooses the rise or fall color for price values, using the application context to resolve color
 * resources.
 */
package com.valvidex.invest.utils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.valvidex.invest.R;
import com.valvidex.invest.app.App;
import com.valvidex.invest.quotation.beans.IPriceInfo;

import java.math.BigDecimal;

public class PriceColorUtils {

    @ColorInt
    public static int getChangeColor(IPriceInfo info){
        // Only a strictly negative change gets the fall color; zero and positive changes use the
        // rise color.
        return ContextCompat.getColor(App.getInstance(),info.getChangeAmount().signum() == -1 ?
                R.color.color_fall : R.color.color_rise);
    }

    @ColorInt
    public static int getColorByCompare(BigDecimal price,BigDecimal referencePrice){
        // compareTo ignores scale, so 1.0 against 1.00 counts as equal and shows the rise color.
        return ContextCompat.getColor(App.getInstance(),price.compareTo(referencePrice) == -1 ?
                R.color.color_fall : R.color.color_rise);
    }
}
