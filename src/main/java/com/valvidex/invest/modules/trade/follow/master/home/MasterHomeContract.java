/*
 * Defines the roles of the master home screen: the view lists follow orders and also shows the
 * master's profile, and the presenter loads that profile by user id.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.syw.base.app.list.BaseListView;

public interface MasterHomeContract {

    interface View extends BaseListView<FollowOrderInfo>{

        void showMasterInfo(MasterInfo masterInfo);
    }

    interface Presenter{

        void loadMasterInfo(String userId);
    }
}
