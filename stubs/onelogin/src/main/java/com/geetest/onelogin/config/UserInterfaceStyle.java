// Stand-in for Geetest OneLogin's UserInterfaceStyle (status and navigation bar style of the auth page).
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    UNSPECIFIED
}
