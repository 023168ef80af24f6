/*
 * Wraps AlertDialog.Builder in fluent calls. Each setter passes its value on and returns this so
 * calls can be chained, and show builds and displays the dialog in one step. Calling a setter
 * again replaces the earlier value, as in the builder.
 */
package com.syw.base.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows the app's confirm dialog: a title, a message and up to two buttons, each with
 * its listener (which dismisses the dialog itself when it should close).
 */
public class CommonDialog {
    private final AlertDialog.Builder builder;

    /**
     * The dialog's theme and window come from this context, so it must be one that can show a
     * dialog, such as an activity.
     */
    public CommonDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public CommonDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CommonDialog setTitle(@StringRes int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public CommonDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CommonDialog setMessage(@StringRes int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public CommonDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        // The listener receives the dialog and DialogInterface.BUTTON_POSITIVE as its which
        // argument.
        builder.setPositiveButton(text, listener);
        return this;
    }

    public CommonDialog setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public CommonDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        // The listener receives the dialog and DialogInterface.BUTTON_NEGATIVE as its which
        // argument.
        builder.setNegativeButton(text, listener);
        return this;
    }

    public CommonDialog setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    /**
     * Builder.show creates a new dialog on each call, so two calls show two dialogs.
     */
    public AlertDialog show() {
        return builder.show();
    }
}
