/*
 * Accepts exactly eleven digits, where the first is 1 and the second is 3 to 9; a null or a "+86"
 * prefix fails.
 */
package com.syw.base.core.validate;

import java.util.regex.Pattern;

/**
 * Validation of mainland China mobile numbers.
 */
public final class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
