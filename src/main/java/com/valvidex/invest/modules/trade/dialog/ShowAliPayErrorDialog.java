/*
 * Shows a blocking error dialog that the user can leave only through its OK button, which
 * dismisses the dialog and also finishes the hosting activity.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.valvidex.invest.R;
import com.syw.base.app.BaseDialog;

public class ShowAliPayErrorDialog extends BaseDialog {

    public static void show(FragmentManager fm) {
        ShowAliPayErrorDialog fragment = new ShowAliPayErrorDialog();
        fragment.show(fm, ShowAliPayErrorDialog.class.getName());
    }

    @Override
    protected void configureDialog() {
        // Neither cancelling nor a touch outside closes the dialog; the key listener below handles
        // back presses.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 拦截返回键，只能通过按钮关闭
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the back key; returning false lets every other key take its
            // normal path.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    @Override
    protected void afterViewCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alipay_error;
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked() {
        dismiss();
        // Finishing the activity as well takes the user out of the screen that showed the error.
        getActivity().finish();
    }
}
