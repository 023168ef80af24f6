package com.valvidex.invest.beans;

/** Whether new expert analyses were published. */
public class AnalysisFlagInfo {


}
