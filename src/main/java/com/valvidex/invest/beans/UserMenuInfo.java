/*
 * A row is created with its UserMenuType, which has no setter and so stays fixed; desc and tips
 * are set later and stay null until then.
 */
package com.valvidex.invest.beans;

import com.valvidex.invest.enums.UserMenuType;

/** A row of the user tab's menu. */
public class UserMenuInfo {
    private UserMenuType type;
    private String desc;
    private String tips;

    public UserMenuInfo(UserMenuType type) {
        this.type = type;
    }

    public UserMenuType getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
