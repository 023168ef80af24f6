/*
 * Declaration order runs from the time line through the minute and hour periods to the daily
 * period.
 */
package com.valvidex.invest.enums;

/** Chart periods of the quotation detail: time line and K lines. */
public enum PeriodType {
    T_LINE, MIN1, MIN5, MIN15, MIN30, MIN60, HOUR1, HOUR4, DAY1
}
