/*
 * Defines the calls between the real-name screen and its presenter. Presenter holds the
 * user-triggered requests, and View receives results, failures and a load-time report.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import com.valvidex.invest.beans.BankCardVerifyInfo;
import com.valvidex.invest.beans.BankInfo;
import com.valvidex.invest.beans.RealNameInfo;
import com.syw.base.app.mvp.BasePresenter;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

public interface RealNameAuthenticationContract {
    interface Presenter extends BasePresenter {

        void resetVerification();

        void loadBankList();

        void requestSmsCode();

        /**
         * bankId is a primitive int, so a null bank selection must be handled before calling, as
         * the activity does.
         */
        void submitRealName(RealNameInfo realNameInfo, int bankId, String smsCode);

        void recognizeBankCard(boolean captureResult, String bankCardNum);
    }

    interface View extends BaseView {

        void showTips(String hint);

        void onBankCardScanned(BankCardVerifyInfo bankInfo, String bankCardNum);

        void onBankListEmpty();

        void onVerifySuccess();

        void onSendCodeFailed(String message);

        void onBankListLoaded(List<BankInfo> results);

        void onResetSuccess();

        void reportLoadTime();
    }
}
