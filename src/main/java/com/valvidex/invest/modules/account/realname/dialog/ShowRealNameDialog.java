/*
 * Gate shown before a bank recharge when the user has not passed real-name verification. It stores
 * a caller-chosen title, the minimum amount and the server's tips. It formats the message the same
 * way as the bank-unavailable notice. Its positive button starts RealNameAuthenticationActivity;
 * cancel only dismisses.
 */
package com.valvidex.invest.modules.account.realname.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;

/**
 * Asks for real-name verification before a bank recharge; the button opens the verification.
 */
public class ShowRealNameDialog extends DialogFragment {
    private String title;
    private String rechargeMin;
    private String tips;

    /**
     * Fields are set on the instance before show, so callers must supply them here.
     */
    public static void show(FragmentManager fm, String title, String rechargeMin, String tips) {
        ShowRealNameDialog dialog = new ShowRealNameDialog();
        dialog.title = title;
        dialog.rechargeMin = rechargeMin;
        dialog.tips = tips;
        dialog.show(fm, ShowRealNameDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // recharge_min_tips gets tips then rechargeMin; the title is set from the String as given.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(getString(R.string.recharge_min_tips, tips, rechargeMin))
                .setPositiveButton(R.string.real_name_authentication, (dialog, which) -> RealNameAuthenticationActivity.start())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
