/*
 * Wraps the token string, which is null until mapped.
 */
package com.valvidex.invest.beans;

/** The login token. */
public class TokenInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
