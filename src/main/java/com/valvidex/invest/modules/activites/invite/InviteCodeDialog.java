/*
 * Shows an input dialog for an invite code, sends a non-empty code to the server's bindInviteCode
 * call, and reports the outcome in a toast. show writes the once-only pref, builds the dialog
 * around a plain EditText and hands the trimmed text to bind when OK is pressed; the cancel button
 * has no handler.
 */
package com.valvidex.invest.modules.activites.invite;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valvidex.invest.R;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks a new user for the invite code of the friend who invited them and binds it. It is offered
 * once: the pref "invite_code_show_once" that MainActivity reads is set when it shows.
 */
public class InviteCodeDialog {

    public static void show(Activity activity) {
        // Written before the dialog appears, so cancelling or dismissing still counts as the one
        // showing.
        SpUtils.putBoolean("invite_code_show_once", true);
        EditText input = new EditText(activity);
        input.setHint(R.string.invite_code_hint);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.invite_code_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> bind(input.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static void bind(String inviteCode) {
        // Empty input shows the hint as a toast and makes no request.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.show(R.string.invite_code_hint);
            return;
        }
        // Builds its own ApiService from ApiConfig because this static helper has no injected one;
        // with no lifecycle binding, the result toast can appear after the activity is gone.
        ApiConfig.create(ApiService.class).bindInviteCode(inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.show(R.string.invite_code_bound);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
