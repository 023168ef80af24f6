/*
 * Wraps the Udesk customer-service SDK. One call registers the app with the SDK, and two calls
 * open a chat session for a user. Each chat call builds a user-info map and a custom text-field
 * map, passes both to a UdeskConfig builder, and enters the chat through the UdeskSDKManager
 * singleton with the same token. The two chat methods differ only in that the second can also set
 * an opening message.
 */
package com.valvidex.invest.modules.service.udesk;

import android.content.Context;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import java.util.HashMap;
import java.util.Map;

public class UdeskHelper {

    /**
     * Passes domain, app key and app id to the SDK unchanged, with no check for null or empty
     * values.
     */
    public static void initSdk(Context context, String domain, String appKey, String appId) {
        // 初始化sdk
        UdeskSDKManager.getInstance().initApiKey(context, domain, appKey, appId);
    }

    /**
     * The token is used both as "sdk_token" in the user info and as the entryChat argument.
     * Nickname and description are added only when non-null.
     */
    public static void startChat(Context context, String token, String nickName, String mobile,
                                 String description) {
        HashMap<String, String> udeskInfo = new HashMap<>();
        Map<String, String> textFields = new HashMap<>();
        // The token is stored even when null, since HashMap accepts null values.
        udeskInfo.put("sdk_token", token);

        if (nickName != null) {
            udeskInfo.put("nick_name", nickName);
        }
        if (description != null) {
            udeskInfo.put("description", description);
        }
        // The builder is filled before build(), so every map and option must be set before
        // entryChat is called.
        UdeskConfig.Builder configBuilder = new UdeskConfig.Builder();
        // 设置默认的用户信息
        configBuilder.setDefaultUserInfo(udeskInfo);
        // The mobile goes into the custom text field map. The map is set even when empty.
        if (mobile != null) {
            textFields.put("TextField_218331", mobile);
        }
        configBuilder.setDefinedUserTextField(textFields);

        UdeskSDKManager.getInstance().entryChat(context, configBuilder.build(), token);
    }

    /**
     * Uses the same user info and custom field handling as startChat, and can also place an
     * opening message in the config before the chat starts.
     */
    public static void startChatWithFirstMessage(Context context, String token,
                                                 String nickName, String mobile,
                                                 String description, String firstMessage) {
        HashMap<String, String> udeskInfo = new HashMap<>();
        Map<String, String> textFields = new HashMap<>();
        udeskInfo.put("sdk_token", token);

        if (nickName != null) {
            udeskInfo.put("nick_name", nickName);
        }
        if (description != null) {
            udeskInfo.put("description", description);
        }
        UdeskConfig.Builder configBuilder = new UdeskConfig.Builder();
        // 设置默认的用户信息
        configBuilder.setDefaultUserInfo(udeskInfo);

        // A null firstMessage leaves the builder's first message unset.
        if (firstMessage != null) {
            configBuilder.setFirstMessage(firstMessage);
        }
        if (mobile != null) {
            // Uses the same fixed custom field key as startChat, and the map is applied even when
            // it is empty.
            textFields.put("TextField_218331", mobile);
        }
        configBuilder.setDefinedUserTextField(textFields);
        UdeskSDKManager.getInstance().entryChat(context, configBuilder.build(), token);
    }
}
