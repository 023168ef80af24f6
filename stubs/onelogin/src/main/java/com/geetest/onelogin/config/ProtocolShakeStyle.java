// Stand-in for Geetest OneLogin's ProtocolShakeStyle (how the privacy line shakes when unchecked).
package com.geetest.onelogin.config;

public enum ProtocolShakeStyle {
    SHAKE_HORIZONTAL
}
