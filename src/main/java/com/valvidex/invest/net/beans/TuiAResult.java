package com.valvidex.invest.net.beans;

/** Answer of the TuiA ad platform. */
public class TuiAResult {


}
