/*
 * Pushed message envelope: a type string with a payload of generic type T, getters only.
 */
package com.valvidex.invest.modules.mqtt.beans;

/** A pushed message: its type and data. */
public class MqttMessageInfo<T> {
    private String type;
    private T data;

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
