/*
 * Keeps characters 0 to 2 and 7 to 10 and puts four asterisks in place of 3 to 6. Null and any
 * length other than 11 pass through, and digits are not checked, so any 11-character text is
 * masked.
 */
package com.syw.base.common.text;

/**
 * Masks the middle four digits of an 11-digit mobile number: 13812345678 gives 138****5678.
 * Any other text comes back unchanged.
 */
public final class MobileFormatter {
    private MobileFormatter() {
    }

    public static String format(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
