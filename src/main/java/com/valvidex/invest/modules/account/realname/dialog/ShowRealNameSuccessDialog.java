/*
 * A plain AlertDialog built on the given activity rather than a DialogFragment, so it lives and
 * dies with that activity.
 */
package com.valvidex.invest.modules.account.realname.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.valvidex.invest.R;

/**
 * Tells the user that verification succeeded and the reward was paid.
 */
public class ShowRealNameSuccessDialog {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.real_name_authentication)
                .setMessage(R.string.real_name_success_reward)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
