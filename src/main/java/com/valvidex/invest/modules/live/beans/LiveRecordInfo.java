package com.valvidex.invest.modules.live.beans;

/** Live show data. */
public class LiveRecordInfo {


}
