/*
 * Declares what the user tab exposes to its presenter. UserPresenter calls the banner, invite
 * state, task-center and membership badge, load-time report and phone-menu methods. Because
 * UserPresenter calls bindToLifecycle on this type, the view must supply it through BaseView.
 */
package com.valvidex.invest.modules.main.user;

import com.syw.base.app.mvp.BaseView;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.InviteState;

/**
 * The user tab and what its presenter tells it.
 */
public interface UserContract {

    interface View extends BaseView {
        void onBannerEmpty();

        void onBannerLoaded(BannerInfo bannerInfo);

        void showInviteState(InviteState state);

        void refreshAll();

        void onEmptyAction();

        void reportLoadTime();

        void setTaskCenterState(boolean taskNew);

        void setCouponAmount(int amount);

        void setMembershipRedPoint(boolean visible);

        void closePage();

        void refreshMenuByPhone(String phone);
    }
}
