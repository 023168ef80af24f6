/*
 * Holds one notice as parsed by Gson from the JSON keys named in each @SerializedName. Its getters
 * supply fixed default texts when the title or button label is empty and report whether the
 * current time falls inside the notice's start and end bounds.
 */
package com.valvidex.invest.modules.notice;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UrgentNoticeInfo {


    @SerializedName("version")
    private int version;

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("linkUrl")
    private String linkUrl;

    /**
     * Compared with System.currentTimeMillis, so this is epoch milliseconds; zero or a negative
     * value means no end bound, and the same holds for startTime.
     */
    @SerializedName("endTime")
    private long endTime;

    @SerializedName("canClose")
    private boolean canClose;

    @SerializedName("startTime")
    private long startTime;


    public String getButtonText() {
        return TextUtils.isEmpty(buttonText) ? "我知道了" : buttonText;
    }


    public String getContent() {
        return content;
    }


    public String getLinkUrl() {
        return linkUrl;
    }


    public String getTitle() {
        return TextUtils.isEmpty(title) ? "紧急公告" : title;
    }


    public int getVersion() {
        return version;
    }


    public boolean isCanClose() {
        return canClose;
    }


    public boolean isEnable() {
        return enable;
    }


    /**
     * Both bounds are inclusive; with startTime 0 and endTime 1000, now = 1000 gives true and now
     * = 1001 gives false.
     */
    public boolean isInValidTime() {
        long now = System.currentTimeMillis();
        boolean startOk = startTime <= 0 || now >= startTime;
        boolean endOk = endTime <= 0 || now <= endTime;
        return startOk && endOk;
    }
}
