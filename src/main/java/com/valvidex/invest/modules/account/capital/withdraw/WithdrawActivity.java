/*
 * Withdrawal screen. On open, it shows the available funds cached in UserManager. The button sends
 * the typed amount to the server. The server's returned AccountInfo then repaints the available
 * figure, and the shared cache is refreshed so other screens catch up.
 */
package com.valvidex.invest.modules.account.capital.withdraw;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.utils.AmountFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * 提现: shows the available funds and asks the server to pay out the amount entered; the server
 * checks the amount and the real name.
 */
@Route(path = "/account/capital/withdraw")
public class WithdrawActivity extends BaseActivity {

    public static void launch() {
        ARouter.getInstance().build("/account/capital/withdraw").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        setTitle(R.string.withdraw);
        findViewById(R.id.withdraw_btn).setOnClickListener(v -> withdraw());
    }

    @Override
    protected void initData() {
        // Reads the cached account, so the figure may lag the server until a withdrawal returns
        // fresh data.
        showAvailable(UserManager.getInstance().getAccountInfo());
    }

    private void showAvailable(AccountInfo info) {
        // A missing account shows as zero; the figure is the trade margin, formatted by
        // AmountFormat.toFixedString.
        BigDecimal amount = info == null ? BigDecimal.ZERO : info.getTradeMargin();
        ((TextView) findViewById(R.id.available_tv)).setText(getString(R.string.withdraw_available,
                AmountFormat.toFixedString(amount)));
    }

    private void withdraw() {
        String text = ((EditText) findViewById(R.id.amount_et)).getText().toString().trim();
        // Only emptiness is checked locally after trimming; whether the amount is allowed is
        // decided by the server.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.withdraw_amount_hint);
            return;
        }
        ApiConfig.create(ApiService.class).withdraw(new BigDecimal(text))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        ToastUtils.show(R.string.withdraw_success);
                        // Repaints from the server's answer at once, then asks UserManager to
                        // reload its own copy.
                        showAvailable(data);
                        UserManager.getInstance().refreshAccountInfo();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
