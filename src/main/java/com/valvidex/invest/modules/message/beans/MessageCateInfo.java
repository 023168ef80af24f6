package com.valvidex.invest.modules.message.beans;

/** A message category. */
public class MessageCateInfo {


}
