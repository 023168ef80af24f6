/*
 * Pins the Chinese numeral readings. A leading ten is read with its one, as 10 shows. A gap of
 * zeros between nonzero parts reads as a single zero, and zeros at the end of a number are silent.
 */
package com.valvidex.invest.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseNumberUtilsTest {

    @Test
    public void numbersReadWithUnitsAndOneZeroPerGap() {
        assertEquals("零", ChineseNumberUtils.numberToChinese(0));
        assertEquals("一十", ChineseNumberUtils.numberToChinese(10));
        assertEquals("一百", ChineseNumberUtils.numberToChinese(100));
        assertEquals("一千零五", ChineseNumberUtils.numberToChinese(1005));
        assertEquals("一十二万", ChineseNumberUtils.numberToChinese(120000));
        assertEquals("一十万零五", ChineseNumberUtils.numberToChinese(100005));
        // 302000000 splits into 3 hundred-million and 0200 ten-thousand; the zero between them
        // reads once and the trailing four zeros read nothing.
        assertEquals("三亿零二百万", ChineseNumberUtils.numberToChinese(302000000));
    }

    @Test
    public void amountKeepsTheDecimalDigitsAsWritten() {
        // Amounts read the whole part with units and each decimal digit alone, as written: 1.05
        // keeps its zero, and a whole double such as 3000000000.0 still ends in point-zero.
        assertEquals("一十二.五", ChineseNumberUtils.toChineseAmount(12.5));
        assertEquals("一.零五", ChineseNumberUtils.toChineseAmount(1.05));
        assertEquals("一千二百万.五", ChineseNumberUtils.toChineseAmount(12000000.5));
        assertEquals("三十亿.零", ChineseNumberUtils.toChineseAmount(3000000000.0));
        // digitsToChinese reads digit by digit with no units.
        assertEquals("二五", ChineseNumberUtils.digitsToChinese(25));
    }
}
