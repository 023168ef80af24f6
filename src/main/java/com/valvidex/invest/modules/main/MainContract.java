/*
 * Declares the callbacks through which MainPresenter hands loaded data to the main screen; as a
 * BaseView the screen also supplies the lifecycle binding those requests are tied to.
 */
package com.valvidex.invest.modules.main;

import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.HomeAlertInfo;
import com.valvidex.invest.beans.InviteState;
import com.valvidex.invest.beans.PopupInfo;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

/**
 * The main screen and what MainPresenter loads for it at start and on tab changes.
 */
public interface MainContract {

    interface MainView extends BaseView {
        void onPopupInfo(PopupInfo info);

        void onBannerList(List<BannerInfo> banners);

        void onTaskCenterHint();

        void onForceExit();

        /**
         * MainPresenter calls this only with a non-null alert whose type is set.
         */
        void onHomeAlert(HomeAlertInfo alertInfo);

        void onInviteState(InviteState inviteState);
    }
}
