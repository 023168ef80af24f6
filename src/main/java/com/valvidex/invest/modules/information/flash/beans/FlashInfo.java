package com.valvidex.invest.modules.information.flash.beans;

/** A flash news item. */
public class FlashInfo {


}
