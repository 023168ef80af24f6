/*
 * Shows a six-box code entry made of one edit field and six text views. Typed input goes into the
 * edit field, whose cursor is hidden. After each change a watcher copies the text into editContent
 * and tells the listener whether exactly six characters are present. It then writes one character
 * into each box and clears the boxes past the end of the text.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvidex.invest.R;

public class VerifyCodeView extends RelativeLayout {

    /**
     * The constructor fills exactly six box ids, so changing this length also needs matching views
     * and lookups.
     */
    private static int codeLength = 6;

    private TextView[] codeViews;
    private MyEditText editText;
    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    private String editContent;

    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {

        void onInputComplete();

        void onInputIncomplete();
    }


    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.item_verify_code, this);
        codeViews = new TextView[codeLength];
        codeViews[0] = findViewById(R.id.tv_0);
        codeViews[1] = findViewById(R.id.tv_1);
        codeViews[2] = findViewById(R.id.tv_2);
        codeViews[3] = findViewById(R.id.tv_3);
        codeViews[4] = findViewById(R.id.tv_4);
        codeViews[5] = findViewById(R.id.tv_5);

        editText = findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editContent = editText.getText().toString();

                // The listener runs before the boxes are updated, so during its callback they
                // still show the previous text.
                if (inputCompleteListener != null) {
                    // Completion needs exactly six characters. Longer text, if the field allows
                    // it, is reported as incomplete, and only its first six characters reach the
                    // boxes.
                    if (editContent.length() == codeLength) {
                        inputCompleteListener.onInputComplete();
                    } else {
                        inputCompleteListener.onInputIncomplete();
                    }
                }

                // Example: the text 123 puts 1, 2 and 3 into boxes 0 to 2 and blanks boxes 3 to 5,
                // so deleting characters clears the boxes they leave behind.
                for (int i = 0; i < codeLength; i++) {
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
        });
    }

    public String getEditContent() {
        return editContent;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
