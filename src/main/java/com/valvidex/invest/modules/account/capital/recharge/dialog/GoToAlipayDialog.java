/*
 * A one-button notice, hosted in a DialogFragment, that sends the user to Alipay to finish paying;
 * it carries no state and no callback, so OK only dismisses it.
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
 * Tells the user to finish the payment in Alipay.
 */
public class GoToAlipayDialog extends DialogFragment {

    /**
     * Each call adds a new fragment under the class name as its tag.
     */
    public static void show(FragmentManager fm) {
        new GoToAlipayDialog().show(fm, GoToAlipayDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tips)
                .setMessage(R.string.recharge_go_alipay)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
