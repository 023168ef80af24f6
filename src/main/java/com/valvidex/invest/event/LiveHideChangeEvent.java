package com.valvidex.invest.event;

/** Posted by UserManager2 when the live switch changed. */
public class LiveHideChangeEvent {
}
