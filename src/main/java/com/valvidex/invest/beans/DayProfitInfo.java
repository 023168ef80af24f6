/*
 * Wraps the ranking as a list of DayProfitListInfo rows, and the list is null when absent.
 */
package com.valvidex.invest.beans;

import java.util.List;

/** The day profit ranking. */
public class DayProfitInfo {
    private List<DayProfitListInfo> profitList;

    public List<DayProfitListInfo> getProfitList() {
        return profitList;
    }
}
