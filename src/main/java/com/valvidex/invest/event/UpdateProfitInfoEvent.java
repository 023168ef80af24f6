package com.valvidex.invest.event;

/** Posted when the profit of the open positions changed. */
public class UpdateProfitInfoEvent {
}
