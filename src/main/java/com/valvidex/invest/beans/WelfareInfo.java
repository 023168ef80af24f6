package com.valvidex.invest.beans;

/** An entry of the welfare center. */
public class WelfareInfo {


}
