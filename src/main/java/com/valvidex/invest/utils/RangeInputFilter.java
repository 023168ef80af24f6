package com.valvidex.invest.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the text it leaves, the new characters in place of the replaced ones,
 * parses as an int within the range. The bounds may be given in either order.
 */
public class RangeInputFilter implements InputFilter {

    private int minValue;
    private int maxValue;

    public RangeInputFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public RangeInputFilter(String _minValue, String _maxValue) {
        minValue = Integer.parseInt(_minValue);
        maxValue = Integer.parseInt(_maxValue);
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        try {
            // Input that cannot be parsed, such as a lone "-" or a value beyond int, lands in the
            // catch and is rejected.
            String text = spanned.toString();
            int input = Integer.parseInt(text.substring(0, dstart) + charSequence.subSequence(start, end) + text.substring(dend));
            if(isInRange(minValue, maxValue, input)) return null;
        } catch (NumberFormatException nfe) {}
        // An empty result drops the typed characters, while null keeps them unchanged.
        return "";
    }
    private boolean isInRange(int min, int max, int input) {
        // Both bounds are inclusive, and (10, 1) accepts the same values as (1, 10).
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
