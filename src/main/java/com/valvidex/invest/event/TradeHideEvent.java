package com.valvidex.invest.event;

/** Posted by SwitchManager when the trade switch changed. */
public class TradeHideEvent {
}
