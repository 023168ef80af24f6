package com.valvidex.invest.beans;

/** Share data a web page hands over. */
public class ShareInfo {


}
