package com.valvidex.invest.event;

/** Posted by UserManager2 when the trade switch changed. */
public class TradeHideEvent {
}
