// Stand-in for Geetest OneLogin's OneLoginHelper (one-click login by the carrier's phone number): answers a token
// request for the phone number set with setPhone, so the login can complete against the API stand-in.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike OneLogin, which opens its auth page and fires the page callbacks before onResult, this
 * stub shows no page and only ever calls onResult; init, register and setRequestTimeout do
 * nothing.
 */
public class OneLoginHelper {
    private static final OneLoginHelper instance = new OneLoginHelper();
    private static volatile String phone;

    public static OneLoginHelper with() {
        return instance;
    }

    /**
     * Sets the phone number the device's SIM stands for; null (the default) means no number can be had.
     */
    public static void setPhone(String phoneNumber) {
        phone = phoneNumber;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        return this;
    }

    public OneLoginHelper setRequestTimeout(int preGetTokenTimeout, int requestTokenTimeout) {
        return this;
    }

    public void register(String appId) {
    }

    public boolean isPreGetTokenResultValidate() {
        return phone != null;
    }

    public boolean isPrivacyChecked() {
        return true;
    }

    /**
     * Answers on the main thread: status 200 with a process id and the phone number as the token, or a failure
     * without a number.
     */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        String number = phone;
        JSONObject result = new JSONObject();
        try {
            if (number != null) {
                result.put("status", 200).put("process_id", "onelogin-" + System.currentTimeMillis())
                        .put("token", number).put("authcode", "");
            } else {
                result.put("status", 500).put("errorCode", "-20202");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    public void stopLoading() {
    }

    public void dismissAuthActivity() {
    }
}
