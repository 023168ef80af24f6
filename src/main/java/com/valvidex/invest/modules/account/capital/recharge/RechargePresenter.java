/*
 * Drives the recharge screen through its RechargeView. Each load or order call sends one
 * ApiService request through onMain and hands the answer to the view or a toast. recharge checks
 * the cached user before asking the server. queryRechargeResult refreshes UserManager's user and
 * funds once a payment is confirmed.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.beans.PayChannelInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.RechargeResultInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the recharge screen's channels, banners and settings, creates recharge orders and queries
 * their payment state. Answers arrive on the main thread and stop with the view.
 */
public class RechargePresenter {
    /**
     * Sent in one request; loadRechargeConfig reads each of these keys back by name, so a key
     * added here also needs a line there.
     */
    private static final String CONFIG_KEYS = "recharge_tips,payee_name,payee_branch,payee_account,recharge_full_screen,need_payee_dialog";

    private final ApiService apiService;
    private final RechargeContract.RechargeView view;

    @Inject
    public RechargePresenter(ApiService apiService, RechargeContract.RechargeView view) {
        this.apiService = apiService;
        this.view = view;
    }

    /**
     * Lifecycle binding is composed first, then work goes to an io thread and answers come back on
     * the main thread, where the view may be touched.
     */
    private <T> Observable<T> onMain(Observable<T> observable) {
        return observable.compose(view.<T>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The first channel is selected by default. */
    public void loadRechargeChannels() {
        onMain(apiService.getRechargeChannels()).subscribe(new ApiCallback<List<PayChannelInfo>>() {
            @Override
            public void onSuccess(List<PayChannelInfo> data) {
                view.showPayChannels(data, 0);
                // Called only after channels arrive, not on failure.
                view.recordLoadTime();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void loadBanners() {
        onMain(apiService.getBanners("RECHARGE")).subscribe(new ApiCallback<List<BannerInfo>>() {
            @Override
            public void onSuccess(List<BannerInfo> data) {
                view.showBanners(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Null on failure, so the view is told even when there is nothing to show.
                view.showBanners(null);
            }
        });
    }

    /** Keys the server does not send leave their setting off or empty. */
    public void loadRechargeConfig() {
        onMain(apiService.getFrontConfig(CONFIG_KEYS)).subscribe(new ApiCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                // A null map sets nothing, not even to null.
                if (data == null) {
                    return;
                }
                view.showTips(data.get("recharge_tips"));
                view.setPayeeName(data.get("payee_name"));
                view.setPayeeBranch(data.get("payee_branch"));
                view.setPayeeAccount(data.get("payee_account"));
                view.setFullScreen(data.get("recharge_full_screen"));
                view.setNeedPayeeDialog(data.get("need_payee_dialog"));
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** A user without real-name verification is asked for it instead. */
    public void recharge(BigDecimal amount, int payWayType) {
        // The user comes from UserManager's cache, so before refreshUserInfo has succeeded it is
        // null and the real-name prompt shows even for a verified user.
        User user = UserManager.getInstance().getUser();
        if (user == null || !user.isHasRealName()) {
            view.showRealNameRequired();
            return;
        }
        onMain(apiService.recharge(amount, payWayType)).subscribe(new ApiCallback<RechargeResultInfo>() {
            @Override
            public void onSuccess(RechargeResultInfo data) {
                view.onRechargeResult(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /** Only the server's "paid" answer counts as paid; then the funds are read again. */
    public void queryRechargeResult(long flowId) {
        onMain(apiService.getRechargeResult(flowId)).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Only a Boolean TRUE under paid counts: a map with paid set to true shows the
                // first toast and refreshes, while a string true, a missing key or a non-map
                // answer shows the second toast.
                if (data instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) data).get("paid"))) {
                    ToastUtils.show("充值成功");
                    // Both refreshes run so the user data and funds held by UserManager pick up
                    // the recharge.
                    UserManager.getInstance().refreshUserInfo();
                    UserManager.getInstance().refreshAccountInfo();
                } else {
                    ToastUtils.show("支付未完成");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
