package com.valvidex.invest.modules.information.data.beans;

/** Finance data. */
public class DataInfo {


}
