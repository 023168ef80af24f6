/*
 * Read-only holder of what MqttManager.connect needs: the server URI and client id build the
 * MqttAsyncClient, and the topic is subscribed once connected.
 */
package com.syw.mqtt.beans;

/**
 * The server's answer to the MQTT connection-info request: the broker to connect to, the client id to
 * connect with and the topic the user's messages come on.
 */
public class MqttInfo {
    private String serverUri;
    private String clientId;
    private String topic;

    public String getServerUri() {
        return serverUri;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTopic() {
        return topic;
    }
}
