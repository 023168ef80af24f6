package com.valvidex.invest.modules.calendar.beans;

/** Finance calendar data. */
public class FinanceDataDetailInfo {


}
