// Stand-in for Udesk's UdeskConfig: the customer's info and the first message of a chat.
package cn.udesk.config;

import java.util.HashMap;
import java.util.Map;

public class UdeskConfig {
    public final Map<String, String> defaultUserInfo;
    public final Map<String, String> definedUserTextField;
    public final String firstMessage;

    UdeskConfig(Builder builder) {
        defaultUserInfo = builder.defaultUserInfo;
        definedUserTextField = builder.definedUserTextField;
        firstMessage = builder.firstMessage;
    }

    public static class Builder {
        private Map<String, String> defaultUserInfo = new HashMap<>();
        private Map<String, String> definedUserTextField = new HashMap<>();
        private String firstMessage;

        public Builder setDefaultUserInfo(Map<String, String> userInfo) {
            defaultUserInfo = userInfo;
            return this;
        }

        public Builder setDefinedUserTextField(Map<String, String> textField) {
            definedUserTextField = textField;
            return this;
        }

        public Builder setFirstMessage(String message) {
            firstMessage = message;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
