package com.valvidex.invest.event;

/** Posted by AppSession when the floating activity images were loaded. */
public class FloatImageEvent {
}
