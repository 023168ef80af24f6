/*
 * Sets up Umeng analytics and push. preInit passes only the app key and channel, while init passes
 * the message secret as well. init then sets the resource package, installs the message handler
 * and intent service, and registers for push. A successful registration stores the device token in
 * UserManager. Vendor push channels are registered only in the main process.
 */
package com.valvidex.invest.utils;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.valvidex.invest.config.AppConstants;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.activites.push.MyCustomMessageService;
import com.syw.base.common.channel.ChannelUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    public static void init(Context context){
        UMConfigure.init(context, AppConstants.UMENG_APP_KEY
                ,ChannelUtils.getChannel(context)
                ,UMConfigure.DEVICE_TYPE_PHONE
                ,AppConstants.UMENG_MESSAGE_SECRET);
        //注册推送
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Notification resources are looked up under this fixed package name rather than one taken
        // from the context.
        pushAgent.setResourcePackageName("com.valvidex.invest");
        // The handler and intent service are set before register is called, so messages arriving
        // after registration already go through them.
        setMessageHandler(context);
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // On failure no token is stored, so UserManager keeps whatever token it held
                // before.
                UserManager.getInstance().setDeviceToken(deviceToken);
                Log.i("PushHelper", "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("PushHelper", "register failure：--> " + "code:" + errCode + ",desc:" + errDesc);
            }
        });
        // Other processes of the app skip vendor channel registration.
        if(UMUtils.isMainProgress(context)){
            registerVendorChannels(context);
        }
    }
    public static void preInit(Context context){
        UMConfigure.preInit(context, AppConstants.UMENG_APP_KEY
                ,ChannelUtils.getChannel(context));
    }
    private static void setMessageHandler(Context context){
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                // super is called first so the SDK's default handling still runs; this override
                // only adds a log of the raw payload.
                Log.i("PushHelper", "custom receiver:" + uMessage.getRaw().toString());
            }


            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Log.i("PushHelper", "notification receiver:" + uMessage.getRaw().toString());
            }

            @Nullable
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Returning super's result keeps the SDK's default notification unchanged.
                return super.getNotification(context, uMessage);
            }
        });
        // Push intents are delivered to MyCustomMessageService.
        pushAgent.setPushIntentServiceClass(MyCustomMessageService.class);
    }
    private static void registerVendorChannels(Context context){
        // Each vendor registration is a separate call; only this one takes an ID, key and flag as
        // arguments.
        MiPushRegistar.register(context, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY",false);
        HuaWeiRegister.register(context);
        VivoRegister.register(context);
        HonorRegister.register(context);
    }
}
