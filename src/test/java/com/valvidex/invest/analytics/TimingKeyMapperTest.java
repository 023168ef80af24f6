/*
 * Pins the timing keys built from product codes and SKU indexes, including the fallbacks.
 */
package com.valvidex.invest.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimingKeyMapperTest {

    @Test
    public void productCodesAndSkuIndexesMapToTheirKeys() {
        assertEquals("quotation_ag_sku03_times", TimingKeyMapper.skuTimingKey("100200018", 2));
        // An unmatched code gives unknown in the key and index 7 gives sku00; a null code gives an
        // empty string, not unknown.
        assertEquals("quotation_unknown_sku00_times", TimingKeyMapper.skuTimingKey("x", 7));
        assertEquals(TimingKeys.quotationAuTimes, TimingKeyMapper.timingKeyForCode("100200020"));
        assertEquals("unknown", TimingKeyMapper.timingKeyForCode("x"));
        assertEquals("", TimingKeyMapper.timingKeyForCode(null));
    }
}
