package com.valvidex.invest.event;

/** Posted by SwitchManager when the quotation switch changed. */
public class QuotationShowEvent {
}
