/*
 * Only the attribute-set constructor exists, so the view is built by layout inflation, not from a
 * Context in code.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The edit text that VerifyCodeView's layout (item_verify_code) holds for the typed code.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
