/*
 * Enum whose string value is the same as each constant's name.
 */
package com.valvidex.invest.ui.follow.master.enums;

/** Sort orders of the master list; getValue() is what the server takes. */
public enum SortType {
    OVERALL("OVERALL"),
    WIN_RATE("WIN_RATE"),
    WIN_STREAK("WIN_STREAK");

    /**
     * Sent as the "sortType" request parameter. WIN_RATE, for example, sends "WIN_RATE", and
     * MasterRankListFragment starts from OVERALL's value.
     */
    private final String value;

    SortType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
