/*
 * A confirmation step before a transfer recharge. show stores the amount, the payee's name and
 * account and a listener on a new fragment. The dialog then formats them into one message. Only
 * the positive button reaches the caller, through OnConfirmListener; cancel just dismisses.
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
 * Shows the amount and the payee to transfer to; confirming tells the listener.
 */
public class RechargePayeeDialog extends DialogFragment {

    /**
     * The caller's hook for continuing the recharge once the user accepts the payee details.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private String amount;
    private String payeeName;
    private String payeeAccount;
    /**
     * Called from the OK button without a null check, so show must receive a non-null listener.
     */
    private OnConfirmListener listener;

    public static void show(FragmentManager fm, String amount, String payeeName, String payeeAccount, OnConfirmListener listener) {
        RechargePayeeDialog dialog = new RechargePayeeDialog();
        dialog.amount = amount;
        dialog.payeeName = payeeName;
        dialog.payeeAccount = payeeAccount;
        dialog.listener = listener;
        dialog.show(fm, RechargePayeeDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // recharge_payee_content is filled in the order amount, payee name, payee account; the
        // negative button passes null, so cancelling notifies no one.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.recharge_payee_title)
                .setMessage(getString(R.string.recharge_payee_content, amount, payeeName, payeeAccount))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
