package com.valvidex.invest.event;

/** Posted by SwitchManager when the live switch changed. */
public class LiveHideChangeEvent {
}
