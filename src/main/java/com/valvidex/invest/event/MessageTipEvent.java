/*
 * A plain mutable holder whose three public fields are set directly, with no constructor
 * arguments.
 */
package com.valvidex.invest.event;

/** A message tip pushed to the app: shown as a dialog that opens url. */
public class MessageTipEvent {
    public String title;
    public String content;
    public String url;
}
