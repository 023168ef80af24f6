package com.syw.mqtt.beans;

/**
 * The server's answer to the MQTT connection-info request.
 */
public class MqttInfo {
}
