/*
 * Orders contract price entries for display. sortContracts copies the input and sorts the copy, so
 * the caller's list is left unchanged. The comparator checks three keys in turn: tradable entries
 * come first, then lower sort weight, then larger amplitude. Each key comes from a helper that
 * gives entries other than CommodityPriceInfo a default.
 */
package com.valvidex.invest.utils;

import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.ContractPriceInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 合约排序工具类
 */
public class ContractSorter {

    /**
     * 对合约列表进行排序：
     * 1. 交易中的合约排在前面
     * 2. 相同交易状态下，按排序权重排序
     * 3. 相同排序权重下，按振幅倒序排序
     *
     * @param contracts 待排序的合约列表
     * @return 排序后的合约列表
     */
    public static List<ContractPriceInfo> sortContracts(List<? extends ContractPriceInfo> contracts) {
        List<ContractPriceInfo> sortedList = new ArrayList<>(contracts);
        Collections.sort(sortedList, new Comparator<ContractPriceInfo>() {
            @Override
            public int compare(ContractPriceInfo i1, ContractPriceInfo i2) {
                // 1. 首先根据交易状态排序（交易中的合约排在前面）
                int tradingCompare = Boolean.compare(isTradable(i2), isTradable(i1));
                // Arguments are swapped because true sorts after false; swapping them puts
                // tradable entries first.
                if (tradingCompare != 0) return tradingCompare;

                // 2. 其次按排序权重排序
                int sortCompare = Integer.compare(getSortWeight(i1), getSortWeight(i2));
                // An ascending weight order means weight 1 comes before weight 2 within the same
                // trading state.
                if (sortCompare != 0) return sortCompare;

                // 3. 最后按振幅排序（幅度大的排在前面）
                BigDecimal amp1 = getAmplitudeOrZero(i1);
                // Two entries with the same state and weight and amplitudes 5 and 3 sort as 5
                // first; incomplete price data counts as 0 and so falls behind any positive
                // amplitude.
                BigDecimal amp2 = getAmplitudeOrZero(i2);

                // 按降序排列：振幅大的排在前面
                return amp2.compareTo(amp1);
            }
        });
        return sortedList;
    }

    /**
     * 获取合约的交易状态
     */
    private static boolean isTradable(ContractPriceInfo info) {
        if (info instanceof CommodityPriceInfo) {
            return ((CommodityPriceInfo) info).isInTradeTime();
        }
        // Entries that are not CommodityPriceInfo count as always tradable.
        return true;
    }

    /**
     * 获取合约的排序权重
     */
    private static int getSortWeight(ContractPriceInfo info) {
        if (info instanceof CommodityPriceInfo) {
            return ((CommodityPriceInfo) info).getSort();
        }
        // Entries that are not CommodityPriceInfo get weight 0.
        return 0;
    }

    /**
     * 获取合约的振幅值，如果价格数据不完整则返回0
     */
    private static BigDecimal getAmplitudeOrZero(ContractPriceInfo info) {
        // The open price must be non-zero, and high, low and open present; otherwise zero is used
        // and getAmplitude is not called.
        if (info.getHighestPrice() != null && 
            info.getLowestPrice() != null && 
            info.getOpenPrice() != null && 
            info.getOpenPrice().compareTo(BigDecimal.ZERO) != 0) {
            return info.getAmplitude();
        }
        return BigDecimal.ZERO;
    }
}
