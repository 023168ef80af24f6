/*
 * A one-button notice that bank recharge cannot be used. It shows the server's tips next to the
 * minimum amount. Callers set both strings through show, which stores them on the fragment before
 * it is displayed.
 */
package com.valvidex.invest.modules.account.capital.recharge.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valvidex.invest.R;

/**
 * Tells the user that bank recharge is not available, with the server's tips and the minimum
 * amount.
 */
public class BankUnavailableDialog extends DialogFragment {
    private String rechargeMin;
    private String tips;

    /**
     * The fields are assigned directly rather than through arguments, so they must be set here
     * before show is called; the class name doubles as the fragment tag.
     */
    public static void show(FragmentManager fm, String rechargeMin, String tips) {
        BankUnavailableDialog dialog = new BankUnavailableDialog();
        dialog.rechargeMin = rechargeMin;
        dialog.tips = tips;
        dialog.show(fm, BankUnavailableDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // recharge_min_tips takes tips first and rechargeMin second, so this argument order must
        // match the string's placeholders.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tips)
                .setMessage(getString(R.string.recharge_min_tips, tips, rechargeMin))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
