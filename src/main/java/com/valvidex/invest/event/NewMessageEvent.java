/*
 * Holds a nullable Boolean; hasNewMessage uses Boolean.TRUE.equals, so a null value reads the same
 * as false.
 */
package com.valvidex.invest.event;

/** Posted with whether the logged-in user has new messages. */
public class NewMessageEvent {
    private final Boolean newMessage;

    public NewMessageEvent(Boolean newMessage) {
        this.newMessage = newMessage;
    }

    public boolean hasNewMessage() {
        return Boolean.TRUE.equals(newMessage);
    }
}
