/*
 * Holds the logged-in user's profile: real and display nicknames, phone, photo, creation time and
 * the first-payment and real-name flags. All read-only; values come from mapping, and unset
 * booleans read as false.
 */
package com.valvidex.invest.beans;

/** The logged-in user. */
public class User {
    private String nickname;
    private String showNickname;
    private String mobile;
    private String profilePhoto;
    private long createTime;
    private boolean firstPay;
    private boolean hasRealName;

    public String getNickname() {
        return nickname;
    }

    public String getShowNickname() {
        return showNickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isFirstPay() {
        return firstPay;
    }

    public boolean isHasRealName() {
        return hasRealName;
    }
}
