package com.valvidex.invest.event;

/** Posted when customer service sent a new message. */
public class ServiceMessageEvent {
}
