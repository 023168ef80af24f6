/*
 * Defines the two roles of the follow-order index screen: the presenter takes a selected type
 * position, and the view receives either day-profit rows or master rows to show.
 */
package com.valvidex.invest.modules.trade.follow.index;

import com.valvidex.invest.beans.DayProfitListInfo;
import com.valvidex.invest.modules.trade.beans.MasterInfo;
import com.syw.base.app.mvp.BaseView;

import java.util.List;

public interface FollowOrderIndexContract {

    public interface View extends BaseView {

        void showMasters(List<MasterInfo> masters);

        void showDayProfits(List<DayProfitListInfo> profitInfos);

    }

    public interface Presenter {

        void onTypeSelected(int position);
    }
}
