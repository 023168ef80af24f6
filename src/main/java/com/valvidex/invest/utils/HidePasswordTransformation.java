/*
 * Shared singleton TextView transformation that shows every character as '*', whatever the
 * character is.
 */
package com.valvidex.invest.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/** Shows a text as a row of "*", to hide amounts. */
public class HidePasswordTransformation extends PasswordTransformationMethod {
    private static final HidePasswordTransformation INSTANCE = new HidePasswordTransformation();

    public static HidePasswordTransformation getInstance() {
        return INSTANCE;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Each call builds a new builder with one '*' per source character, so "abc" shows as
        // "***" and an empty source shows nothing.
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            masked.append('*');
        }
        return masked;
    }
}
