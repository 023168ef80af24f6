package com.valvidex.invest.event;

/** Posted with whether the logged-in user has new messages. */
public class LoginStateEvent2 {
    private final Boolean newMessage;

    public LoginStateEvent2(Boolean newMessage) {
        this.newMessage = newMessage;
    }

    public boolean hasNewMessage() {
        return Boolean.TRUE.equals(newMessage);
    }
}
