/*
 * An entry is created with its UserFunctionType, which has no setter and so stays what the
 * constructor got; desc and flag are set afterward and read as null and false until then.
 */
package com.valvidex.invest.beans;

import com.valvidex.invest.enums.UserFunctionType;

/** An entry of the user tab's function grid. */
public class UserFunctionInfo {
    private UserFunctionType type;
    private String desc;
    private boolean flag;

    public UserFunctionInfo(UserFunctionType type) {
        this.type = type;
    }

    public UserFunctionType getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
