/*
 * Holds one image string per floating-entry location: the home page, the logged-in home page and
 * the register page, all read-only.
 */
package com.valvidex.invest.beans;

/** Images of the floating activity entries. */
public class FloatImgInfo {
    private String homePage;
    private String homeLoginPage;
    private String registerPage;

    public String getHomePage() {
        return homePage;
    }

    public String getHomeLoginPage() {
        return homeLoginPage;
    }

    public String getRegisterPage() {
        return registerPage;
    }
}
