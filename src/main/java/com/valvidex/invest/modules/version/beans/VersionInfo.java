/*
 * Holds the version-check answer behind getters only. Having no setters or constructor, its fields
 * get values by reflection, as the Gson converter set up in ApiConfig fills them. versionCode
 * drives the comparison, and the rest feeds the update dialog.
 */
package com.valvidex.invest.modules.version.beans;

/** A new app version. */
public class VersionInfo {
    private int versionCode;
    private String versionName;
    private boolean forceUpdate;
    private String content;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
