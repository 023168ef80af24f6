/*
 * connect builds a fresh MqttAsyncClient, sets the message callback, starts an asynchronous
 * connect and subscribes once that succeeds; each arriving payload is decoded as UTF-8 and posted
 * on the default EventBus. The single client lives in the client field, and connect and disconnect
 * are synchronized on the instance so they never interleave. Failures are only printed, and
 * connectionLost does nothing, so a lost connection stays down until connect is called again.
 */
package com.syw.mqtt;

import com.syw.mqtt.beans.MqttInfo;
import com.syw.mqtt.event.MqttMessageEvent;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * The one connection to the push broker: subscribes to the topic it is given and posts the text of each
 * message as MqttMessageEvent.
 */
public class MqttManager {
    private static final MqttManager INSTANCE = new MqttManager();

    private MqttAsyncClient client;

    public static MqttManager getInstance() {
        return INSTANCE;
    }

    /** Drops any earlier connection, then connects to the broker the info names and subscribes to its topic. */
    public synchronized void connect(MqttInfo info) {
        // Runs first so that at most one client is held; calling connect again replaces the old
        // connection rather than adding a second one.
        disconnect();
        try {
            MqttAsyncClient newClient = new MqttAsyncClient(info.getServerUri(), info.getClientId(), new MemoryPersistence());
            // Set before connect, so the callback is in place before any subscription can deliver
            // a message.
            newClient.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    EventBus.getDefault().post(new MqttMessageEvent(new String(message.getPayload(), StandardCharsets.UTF_8)));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            newClient.connect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    try {
                        // Subscribing waits for onSuccess because it needs an established
                        // connection; QoS 1 means at-least-once delivery, so the same message may
                        // be posted twice.
                        newClient.subscribe(info.getTopic(), 1);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    e.printStackTrace();
                }
            });
            // Stored as soon as the connect has started, not on success, so disconnect can also
            // reach a client that is still connecting or whose connect failed.
            client = newClient;
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public synchronized void disconnect() {
        if (client == null) {
            return;
        }
        try {
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // Cleared even when disconnect threw, so the next connect starts from nothing.
        client = null;
    }
}
