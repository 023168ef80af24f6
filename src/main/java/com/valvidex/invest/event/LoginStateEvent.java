/*
 * An immutable event carrying one boolean, true after login and false after logout, read through
 * isLogin.
 */
package com.valvidex.invest.event;

/** Posted by UserManager when the user logged in or out. */
public class LoginStateEvent {
    private final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
