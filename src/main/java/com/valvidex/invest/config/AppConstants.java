/*
 * Holds the Umeng app key and message secret as public static final String constants.
 */
package com.valvidex.invest.config;

/** Keys of the Umeng SDKs (analytics and push); placeholders until the app's own are set. */
public class AppConstants {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
}
