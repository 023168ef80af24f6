/*
 * Immutable value that MqttManager posts on the default EventBus for every arriving message,
 * carrying its payload decoded as UTF-8.
 */
package com.syw.mqtt.event;

/**
 * EventBus event carrying the text of one message received over MQTT.
 */
public class MqttMessageEvent {
    private final String message;

    public MqttMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
