/*
 * Turns BigDecimal amounts into display strings, either truncated to two decimals or grouped with
 * thousands separators.
 */
package com.valvidex.invest.utils;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountFormat {
    // 强制两位小数，如 "123.45"
    public static String toFixedString(@Nullable BigDecimal amount) {
        // RoundingMode.DOWN truncates toward zero, so 1.239 gives "1.23" and -1.239 gives "-1.23";
        // null gives "0", not "0.00".
        return amount != null
                ? amount.setScale(2, RoundingMode.DOWN).toPlainString()
                : "0";
    }

    // 两位小数，但自动去除无效0，如 "123.45" 或 "123"
    public static String toTrimmedString(@Nullable BigDecimal amount) {
        // 1.50 gives "1.5" and 100 gives "100"; toPlainString avoids the "1E+2" form that
        // stripTrailingZeros would otherwise print.
        return amount != null
                ? amount.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                : "0";
    }

    public static String formatWithCommas(BigDecimal amount) {
        // DecimalFormat rounds HALF_EVEN, so 1234.565 gives "1,234.56".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(amount);
    }
    public static String formatLongWithCommas(long value) {
        DecimalFormat df = new DecimalFormat("#,###");
        // 先转成 BigDecimal
        return df.format(new BigDecimal(value));
    }
}
