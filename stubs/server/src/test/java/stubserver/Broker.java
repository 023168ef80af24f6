// Stand-in for the maker's MQTT push broker: a Moquette broker in this JVM on a free port of 127.0.0.1 (no
// persistence, no telemetry), with each user's messages on a topic of its own.
package stubserver;

import static stubserver.ApiServer.obj;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

class Broker {
    private final Server server = new Server();
    /** The topic each connected client listens on, by client id. */
    private final Map<String, String> subscribed = new ConcurrentHashMap<>();
    private final int port;
    private int connections;

    Broker() {
        // Moquette tells its port only some time after binding: a free one is picked here.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        try {
            server.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "api-stand-in";
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage message) {
                    subscribed.put(message.getClientID(), message.getTopicFilter());
                }

                @Override
                public void onDisconnect(InterceptDisconnectMessage message) {
                    subscribed.remove(message.getClientID());
                }

                @Override
                public void onConnectionLost(InterceptConnectionLostMessage message) {
                    subscribed.remove(message.getClientID());
                }
            }));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String topic(Users.User user) {
        return "push/user/" + user.userId;
    }

    /** What /mqtt/connectInfo answers: the broker's address, a client id of its own and the user's topic. */
    Map<String, Object> connectInfo(Users.User user) {
        return obj("serverUri", "tcp://127.0.0.1:" + port, "clientId", "app-" + user.userId + "-"
                + ++connections, "topic", topic(user));
    }

    /** Publishes the text on the user's topic once the app has subscribed to it (waits up to 10 s for that). */
    void publish(Users.User user, String text) {
        for (int i = 0; i < 200 && !subscribed.containsValue(topic(user)); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic(user)).qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "api-stand-in");
    }
}
