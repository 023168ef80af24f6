/*
 * Stores and reads whether the user accepted the agreement, as one boolean in the "app_settings"
 * preferences file, through a lazily created process-wide instance.
 */
package com.valvidex.invest.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 隐私协议偏好设置管理类
 */
public class AgreementPrefs {
    private static final String PREF_NAME = "app_settings";
    private static final String KEY_AGREEMENT_ACCEPTED = "agreement_accepted";
    
    /**
     * volatile makes the double-checked locking in getInstance safe, so no thread sees a partly
     * built instance.
     */
    private static volatile AgreementPrefs instance;
    private final SharedPreferences prefs;
    
    private AgreementPrefs(Context context) {
        // Only the context from the first getInstance call is used; contexts passed on later calls
        // are ignored.
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
    
    public static AgreementPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AgreementPrefs.class) {
                if (instance == null) {
                    instance = new AgreementPrefs(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 检查用户是否已经同意了隐私协议
     */
    public boolean isAgreementAccepted() {
        // Defaults to false when the key was never written, so a fresh install counts as not
        // accepted.
        return prefs.getBoolean(KEY_AGREEMENT_ACCEPTED, false);
    }
    
    /**
     * 设置用户已经同意隐私协议
     */
    public void setAgreementAccepted(boolean accepted) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // isAgreementAccepted sees it right away.
        prefs.edit()
             .putBoolean(KEY_AGREEMENT_ACCEPTED, accepted)
             .apply();
    }
}
