// Stand-in for Udesk's UdeskSDKManager (human customer-service chat): keeps its keys, the customer's token and the
// unread count, and opens a plain chat screen (UdeskChatActivity) instead of connecting to Udesk.
package cn.udesk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.udesk.activity.UdeskChatActivity;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

public class UdeskSDKManager {
    private static final UdeskSDKManager instance = new UdeskSDKManager();

    private String domain;
    private String appKey;
    private String appId;
    private String sdkToken;
    private int unreadCount;
    private IUdeskNewMessage newMessage;

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    /**
     * Opens the chat for the customer with this token; what the agents sent so far counts as read.
     */
    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        this.sdkToken = sdkToken;
        unreadCount = 0;
        Intent intent = new Intent(context, UdeskChatActivity.class)
                .putExtra(UdeskChatActivity.EXTRA_USER_INFO, new HashMap<>(config.defaultUserInfo))
                .putExtra(UdeskChatActivity.EXTRA_TEXT_FIELDS, new HashMap<>(config.definedUserTextField))
                .putExtra(UdeskChatActivity.EXTRA_FIRST_MESSAGE, config.firstMessage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setNewMessage(IUdeskNewMessage newMessage) {
        this.newMessage = newMessage;
    }

    public String getSdkToken(Context context) {
        return sdkToken;
    }

    public int getCurrentConnectUnReadMsgCount(Context context, String sdkToken) {
        return sdkToken != null && sdkToken.equals(this.sdkToken) ? unreadCount : 0;
    }

    /**
     * An agent's message arriving for the current customer: it counts as unread and goes to the listener on the
     * main thread.
     */
    public void receiveMessage() {
        unreadCount++;
        IUdeskNewMessage listener = newMessage;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNewMessage(new MsgNotice()));
        }
    }
}
