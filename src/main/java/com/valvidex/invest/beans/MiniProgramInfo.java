/*
 * Holds the mini program's user name and page path needed to launch it; read-only.
 */
package com.valvidex.invest.beans;

/** A WeChat mini program to open for payment. */
public class MiniProgramInfo {
    private String userName;
    private String path;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
