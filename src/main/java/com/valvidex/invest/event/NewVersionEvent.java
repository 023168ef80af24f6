package com.valvidex.invest.event;

/** Posted when a new app version is found. */
public class NewVersionEvent {
}
