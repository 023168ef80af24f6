/*
 * Builds the user tab's menu and function lists and loads its banner, invite state, service phone
 * and badges. refresh is the main entry point: it loads the banner, invite state and phone for
 * everyone. For a logged-in user it also asks UserManager and CouponManager to reload and checks
 * the sign-in and level-gift status. Most calls go through request, which runs them off the main
 * thread, binds them to the view's lifecycle and ignores failures; the banner load also reports
 * the tab's load time once.
 */
package com.valvidex.invest.modules.main.user;

import android.text.TextUtils;

import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.InviteState;
import com.valvidex.invest.beans.UserFunctionInfo;
import com.valvidex.invest.beans.UserMenuInfo;
import com.valvidex.invest.enums.UserFunctionType;
import com.valvidex.invest.enums.UserMenuType;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.beans.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the user tab's entries and loads what its badges, banner and menu show.
 */
public class UserPresenter {
    /**
     * Banner type sent with getBanners to select this tab's banners.
     */
    private static final String BANNER_TYPE = "MINE";
    /**
     * Used both as the config key to request and as the key read back from the returned config.
     */
    private static final String KEY_SERVICE_PHONE = "service_phone";

    private ApiService apiService;
    private UserContract.View view;
    /**
     * Set by the first banner answer, whether it succeeds or fails, so reportLoadTime reaches the
     * view only once per presenter.
     */
    private boolean loadTimeReported;

    @Inject
    public UserPresenter(ApiService apiService, UserContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    /** Plan A (trade visible) shows the trade account's rows, plan B the mall's; the phone row needs a number. */
    public List<UserMenuInfo> getMenuList(boolean tradeVisible, String phone) {
        List<UserMenuInfo> list = new ArrayList<>();
        if (tradeVisible) {
            list.add(new UserMenuInfo(UserMenuType.MEMBERSHIP_BENEFITS));
            list.add(new UserMenuInfo(UserMenuType.MESSAGE_CENTER));
            list.add(new UserMenuInfo(UserMenuType.BE_INVITE));
            list.add(new UserMenuInfo(UserMenuType.GREENHORN_GUIDE));
            list.add(new UserMenuInfo(UserMenuType.ONLINE_SERVICE));
        } else {
            list.add(new UserMenuInfo(UserMenuType.MY_ORDER));
            list.add(new UserMenuInfo(UserMenuType.DELIVER_PREORDER));
            list.add(new UserMenuInfo(UserMenuType.MESSAGE_CENTER));
            list.add(new UserMenuInfo(UserMenuType.HELP_CENTER));
            list.add(new UserMenuInfo(UserMenuType.FEEDBACK));
        }
        // A null or empty phone leaves the phone row out. Plan A with a phone gives nine rows: its
        // five, then phone, version, about and setting. Plan B without a phone gives seven rows.
        if (!TextUtils.isEmpty(phone)) {
            list.add(new UserMenuInfo(UserMenuType.MALL_PHONE));
        }
        list.add(new UserMenuInfo(UserMenuType.VERSION_UPDATE));
        list.add(new UserMenuInfo(UserMenuType.ABOUT));
        if (tradeVisible) {
            list.add(new UserMenuInfo(UserMenuType.SETTING));
        }
        return list;
    }

    public List<UserFunctionInfo> getFunctionList() {
        List<UserFunctionInfo> list = new ArrayList<>();
        // One entry per UserFunctionType constant, in declaration order.
        for (UserFunctionType type : UserFunctionType.values()) {
            list.add(new UserFunctionInfo(type));
        }
        return list;
    }

    /** Reloads the user's data (answered through the managers' events) and the tab's own badges. */
    public void refresh() {
        loadActivityBanner();
        loadInviteState();
        loadServicePhone();
        // The three loads above also run for logged-out users; loadInviteState then returns early
        // through its own login check.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        UserManager.getInstance().refreshUserInfo();
        UserManager.getInstance().refreshAccountInfo();
        UserManager.getInstance().requestRedDot();
        CouponManager.getInstance().requestCoupons();
        // The task center is marked new unless the answer is exactly TRUE, so a null answer marks
        // it just as false does.
        request(apiService.checkSignedToday(), signed -> view.setTaskCenterState(!Boolean.TRUE.equals(signed)));
        // The membership red point shows only when the gift answer is TRUE and SwitchManager has
        // membership turned on.
        request(apiService.getLevelGiftStatus(), gift -> view.setMembershipRedPoint(Boolean.TRUE.equals(gift)
                && SwitchManager.getInstance().isMembershipEnabled()));
    }

    public void loadInviteState() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        request(apiService.getInviteStatus(), state -> {
            // A null invite state is skipped, so the view keeps what it already shows.
            if (state != null) {
                view.showInviteState(state);
            }
        });
    }

    public void loadActivityBanner() {
        apiService.getBanners(BANNER_TYPE)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<BannerInfo>>() {
                    @Override
                    public void onSuccess(List<BannerInfo> data) {
                        if (data == null || data.isEmpty()) {
                            view.onBannerEmpty();
                        } else {
                            // Only the first banner in the list is shown.
                            view.onBannerLoaded(data.get(0));
                        }
                        reportLoadTime();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed load is shown as an empty banner and still counts toward the
                        // one-time load-time report.
                        view.onBannerEmpty();
                        reportLoadTime();
                    }
                });
    }

    private void loadServicePhone() {
        request(apiService.getFrontConfig(KEY_SERVICE_PHONE), config -> {
            // The view is told only when the config holds a value under the key; otherwise the
            // menu stays as it is.
            if (config != null && config.get(KEY_SERVICE_PHONE) != null) {
                view.refreshMenuByPhone(config.get(KEY_SERVICE_PHONE));
            }
        });
    }

    private void reportLoadTime() {
        if (!loadTimeReported) {
            loadTimeReported = true;
            view.reportLoadTime();
        }
    }

    /** Runs a call on the io thread and hands its data to the main thread; failures leave the tab as it is. */
    private <T> void request(Observable<Result<T>> call, Answer<T> answer) {
        // Uses the same thread and lifecycle setup as the banner load; onFailure is empty, so
        // failed calls never reach answer.
        call.compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<T>() {
                    @Override
                    public void onSuccess(T data) {
                        answer.accept(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Receives request's success value on the main thread.
     */
    private interface Answer<T> {
        void accept(T data);
    }
}
