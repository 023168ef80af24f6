/*
 * Format checks that each return false for null; only the ID card check also verifies a
 * weighted-sum check character.
 */
package com.valvidex.invest.utils;

/** Checks of the real-name form: mainland phone, 18-digit ID card (with check digit), bank card. */
public class ValidationUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    public static boolean isPhoneValid(String phone) {
        // Eleven digits starting with 1. matches() covers the whole string, so spaces or a country
        // prefix fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isIdCardValid(String idCard) {
        // Seventeen digits followed by a digit, X or x. The shape is checked before the loop reads
        // any characters, so charAt cannot go out of range.
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum modulo 11 indexes ID_CHECKS. Seventeen zeros give a sum of 0 and index
        // 0, so the last character must be '1'. A lowercase 'x' is upper-cased before the
        // comparison.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECKS.charAt(sum % 11);
    }

    public static boolean isBankCardValid(String cardNum) {
        // Only a count of 12 to 19 digits is checked.
        return cardNum != null && cardNum.matches("\\d{12,19}");
    }
}
