/*
 * A helper that shortens text for display.
 */
package com.syw.base.utils.text;

/**
 * Text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Cuts text longer than maxLength to its first maxLength characters followed by "...". */
    public static String truncate(String text, int maxLength) {
        // Null passes through unchanged. E.g. "abcdef" with maxLength 4 gives "abcd...", 7
        // characters, so the result is longer than maxLength.
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
