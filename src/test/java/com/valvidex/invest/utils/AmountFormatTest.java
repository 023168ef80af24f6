/*
 * Pins the amount formatters: toFixedString cuts to two decimals toward zero, so 1.239 gives 1.23
 * where rounding would give 1.24, and null gives "0". toTrimmedString cuts the same way and then
 * drops trailing zeros and a bare point. The comma forms group thousands, and the decimal one
 * always keeps two places.
 */
package com.valvidex.invest.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class AmountFormatTest {

    @Test
    public void amountsAreCutToTwoDecimalsTrimmedAndGrouped() {
        assertEquals("1.23", AmountFormat.toFixedString(new BigDecimal("1.239")));
        assertEquals("-1.23", AmountFormat.toFixedString(new BigDecimal("-1.239")));
        assertEquals("0", AmountFormat.toFixedString(null));
        assertEquals("12.5", AmountFormat.toTrimmedString(new BigDecimal("12.509")));
        assertEquals("12", AmountFormat.toTrimmedString(new BigDecimal("12.00")));
        assertEquals("1,234.50", AmountFormat.formatWithCommas(new BigDecimal("1234.5")));
        assertEquals("0.50", AmountFormat.formatWithCommas(new BigDecimal("0.5")));
        assertEquals("1,234,567", AmountFormat.formatLongWithCommas(1234567L));
    }
}
