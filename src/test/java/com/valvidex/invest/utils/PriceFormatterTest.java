/*
 * Pins three price helpers: signed text with a trend colour span, a price difference read as
 * points with a scale, and an amount from price, lot count and factor.
 */
package com.valvidex.invest.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.valvidex.invest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    /**
     * Reads the first foreground colour span; this throws if the text carries none.
     */
    private static int color(SpannableString text) {
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void profitAndLossTextsCarryTheirSignAndColour() {
        Context context = RuntimeEnvironment.getApplication();

        SpannableString profit = PriceFormatter.toSignedColoredText(context, new BigDecimal("2.50"));
        SpannableString loss = PriceFormatter.toSignedColoredText(context, new BigDecimal("-3"));
        // "2.50" loses its trailing zero and gains a plus sign; a loss keeps its own minus and
        // takes the fall colour.
        assertEquals("+2.5", profit.toString());
        assertEquals(ContextCompat.getColor(context, R.color.color_rise), color(profit));
        assertEquals("-3", loss.toString());
        assertEquals(ContextCompat.getColor(context, R.color.color_fall), color(loss));

        // A difference of 5.5 with scale 2 comes out as a whole 2 points.
        assertEquals("2点", PriceFormatter.formatPointsDiffWithScale(context, new BigDecimal("105.5"),
                new BigDecimal("100"), new BigDecimal("2")));
        // 1.5 × 3 × 2.005 = 9.0225, which comes back as 9.02.
        assertEquals("9.02", PriceFormatter.calculateAmount(new BigDecimal("1.5"), 3, new BigDecimal("2.005")).toPlainString());
    }
}
