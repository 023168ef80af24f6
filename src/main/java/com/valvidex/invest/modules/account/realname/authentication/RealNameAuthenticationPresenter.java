/*
 * Presenter for the real-name verification screen. Every call goes through onMain, so network work
 * runs on the IO scheduler, results land on the main thread, and the subscription ends with the
 * activity. The presenter holds the concrete RealNameAuthenticationActivity. It calls its
 * callbacks and, for the SMS request, reads the activity's phoneEt field. Calls that change
 * verification state refresh UserManager's user before notifying the view.
 */
package com.valvidex.invest.modules.account.realname.authentication;

import com.valvidex.invest.beans.BankCardVerifyInfo;
import com.valvidex.invest.beans.BankInfo;
import com.valvidex.invest.beans.RealNameInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads, submits and unbinds the user's real-name verification, sends its SMS code and looks up
 * banks and card numbers. Answers arrive on the main thread and stop with the activity.
 */
public class RealNameAuthenticationPresenter implements RealNameAuthenticationContract.Presenter {

    private final ApiService apiService;
    private final RealNameAuthenticationActivity view;

    @Inject
    public RealNameAuthenticationPresenter(ApiService apiService, RealNameAuthenticationActivity view) {
        this.apiService = apiService;
        this.view = view;
    }

    /**
     * Lifecycle binding is composed first, then scheduling; every request in this class must pass
     * through here so callbacks never reach a destroyed activity.
     */
    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.compose(view.<T>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** No data means the user is not verified yet. */
    public void loadVerifiedInfo() {
        onMain(apiService.getRealNameInfo()).subscribe(new ApiCallback<RealNameInfo>() {
            @Override
            public void onSuccess(RealNameInfo data) {
                // Success with null data is treated as not verified and passes a null message, so
                // onUnverified can tell it apart from a real failure, which passes the server's
                // message.
                if (data != null) {
                    view.onRealNameInfoLoaded(data);
                } else {
                    view.onUnverified(null);
                }
                // Load time is reported only on success, whether verified or not; failures never
                // report it.
                view.reportLoadTime();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onUnverified(msg);
            }
        });
    }

    @Override
    public void resetVerification() {
        onMain(apiService.unbindRealName()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The shared user is refreshed before the view is told, so the view can rely on
                // UserManager's data being requested anew.
                UserManager.getInstance().refreshUserInfo();
                view.onResetSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void loadBankList() {
        onMain(apiService.getBankList()).subscribe(new ApiCallback<List<BankInfo>>() {
            @Override
            public void onSuccess(List<BankInfo> data) {
                // A null list and an empty list both lead to onBankListEmpty, so onBankListLoaded
                // always gets at least one bank.
                if (data == null || data.isEmpty()) {
                    view.onBankListEmpty();
                } else {
                    view.onBankListLoaded(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /** The code goes to the bank phone typed in the form. */
    @Override
    public void requestSmsCode() {
        // Depends on the activity's phoneEt field being accessible and already bound; the text is
        // trimmed but not validated here.
        String phone = view.phoneEt.getText().toString().trim();
        onMain(apiService.sendRealNameSms(phone)).subscribe(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            // Success does nothing here; only a failure is passed on, so the view can end its
            // countdown.
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
                view.onSendCodeFailed(msg);
            }
        });
    }

    @Override
    public void submitRealName(RealNameInfo realNameInfo, int bankId, String smsCode) {
        // The name, ID number, card number and bank mobile come from realNameInfo, and the bank id
        // and SMS code are sent beside them.
        onMain(apiService.submitRealName(realNameInfo.getName(), realNameInfo.getIdCardNum(), realNameInfo.getBankCardNum(),
                realNameInfo.getBankMobile(), bankId, smsCode)).subscribe(new ApiCallback<RealNameInfo>() {
            @Override
            public void onSuccess(RealNameInfo data) {
                // The returned info is not used; the user is refreshed and the view told, in that
                // order.
                UserManager.getInstance().refreshUserInfo();
                view.onVerifySuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void recognizeBankCard(boolean captureResult, String bankCardNum) {
        onMain(apiService.verifyBankCard(bankCardNum)).subscribe(new ApiCallback<BankCardVerifyInfo>() {
            @Override
            public void onSuccess(BankCardVerifyInfo data) {
                // The number that was checked is passed back with the server's answer, so the view
                // can pair the result with the card it sent.
                view.onBankCardScanned(data, bankCardNum);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
