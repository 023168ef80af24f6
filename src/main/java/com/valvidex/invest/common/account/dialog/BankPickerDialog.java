/*
 * Shows a list dialog whose rows are the bank names, in the order of the list handed to show; a
 * tap maps the row index back to the matching BankInfo and passes it to the listener.
 */
package com.valvidex.invest.common.account.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.BankInfo;

import java.util.ArrayList;

/**
 * Lists the banks by name; picking one tells the listener and closes.
 */
public class BankPickerDialog extends DialogFragment {

    public interface OnBankSelectListener {
        void onBankSelected(BankInfo bankInfo);
    }

    private ArrayList<BankInfo> banks;
    private OnBankSelectListener listener;

    public static void show(FragmentManager fm, ArrayList<BankInfo> banks, OnBankSelectListener listener) {
        BankPickerDialog dialog = new BankPickerDialog();
        dialog.banks = banks;
        dialog.listener = listener;
        dialog.show(fm, BankPickerDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Names are built index for index, so which in the click callback indexes banks directly;
        // an empty list gives a dialog with no rows.
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).getBankName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.select_bank_hint)
                .setItems(names, (dialog, which) -> listener.onBankSelected(banks.get(which)))
                .create();
    }
}
