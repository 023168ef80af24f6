/*
 * Builds quotes from JSON with Gson so that only the fields the sorter reads are set. It then
 * checks the order: trading contracts first, then lower sort weight, then larger amplitude. CLOSED
 * has the lowest weight and the largest amplitude yet still comes last, so trading status outranks
 * both. The two A1 quotes tie on weight and are split by amplitude, 5 before 2.
 */
package com.valvidex.invest.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.ContractPriceInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContractSorterTest {

    private static CommodityPriceInfo quote(String code, boolean trading, int sort, String amplitude) {
        return new Gson().fromJson("{contractCode:'" + code + "',inTradeTime:" + trading + ",sort:" + sort
                + ",openPrice:100,highestPrice:110,lowestPrice:90,amplitude:" + amplitude + "}", CommodityPriceInfo.class);
    }

    @Test
    public void tradingFirstThenSortWeightThenLargerAmplitude() {
        List<CommodityPriceInfo> quotes = Arrays.asList(quote("CLOSED", false, 1, "9"), quote("B2", true, 2, "1"),
                quote("A1-SMALL", true, 1, "2"), quote("A1-BIG", true, 1, "5"));

        List<String> codes = new ArrayList<>();
        for (ContractPriceInfo info : ContractSorter.sortContracts(quotes)) {
            codes.add(info.getContractCode());
        }
        assertEquals(Arrays.asList("A1-BIG", "A1-SMALL", "B2", "CLOSED"), codes);
    }
}
