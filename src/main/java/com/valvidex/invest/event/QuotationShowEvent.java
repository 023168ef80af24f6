package com.valvidex.invest.event;

/** Posted by UserManager2 when the quotation switch changed. */
public class QuotationShowEvent {
}
