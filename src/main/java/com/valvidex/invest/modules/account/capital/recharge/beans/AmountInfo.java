package com.valvidex.invest.modules.account.capital.recharge.beans;

/** A recharge amount choice. */
public class AmountInfo {


}
