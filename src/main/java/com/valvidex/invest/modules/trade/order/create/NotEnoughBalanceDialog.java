/*
 * Modal sheet shown when an order is refused for lack of funds. show adds it with its class name
 * as the tag, and the layout supplies two buttons. Either button closes the sheet, and the
 * recharge button also opens the recharge screen.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.syw.base.app.BaseDialog;

import butterknife.OnClick;

/**
 * Told to users who paid before when the balance does not cover an order; offers recharge.
 */
public class NotEnoughBalanceDialog extends BaseDialog {

    public static void show(FragmentManager fm) {
        new NotEnoughBalanceDialog().show(fm, NotEnoughBalanceDialog.class.getName());
    }

    @Override
    protected void configureDialog() {
    }

    @Override
    protected void afterViewCreated() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_not_enough_balance;
    }

    @OnClick({R.id.recharge_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        dismiss();
        // dismiss runs first for both buttons; only the recharge button goes on to the recharge
        // screen.
        if (view.getId() == R.id.recharge_btn) {
            RechargeActivity.start();
        }
    }
}
