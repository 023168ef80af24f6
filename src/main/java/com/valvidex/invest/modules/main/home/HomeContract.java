/*
 * MVP contract for the home screen. Presenter adds nothing to MvpPresenter. HomeView lists the
 * callbacks a home presenter uses to push each content section, such as banners, menus, coupons,
 * news and mall items, plus refresh completion, errors and the data-loaded signal. HomeFragment
 * implements HomeView and forwards each list to its adapter.
 */
package com.valvidex.invest.modules.main.home;

import com.valvidex.invest.beans.AnalysisInfo;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.valvidex.invest.beans.TaskListInfo;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.syw.base.app.mvp.BaseView;
import com.syw.base.app.mvp.MvpPresenter;
import com.syw.social.beans.TopicInfo;

import java.util.List;

public interface HomeContract {

    public interface Presenter extends MvpPresenter {
    }

    public interface HomeView extends BaseView {
        /**
         * HomeFragment implements this by finishing its inherited refresh layout.
         */
        void finishRefresh();

        void onDataLoaded();

        void showAnalysis(List<AnalysisInfo> list);

        void showBanners(List<BannerInfo> list);

        /**
         * The wildcard lets callers pass a list of any ContractPriceInfo subtype without copying
         * it.
         */
        void showContractPrices(List<? extends ContractPriceInfo> list);

        void showCoupons(List<CouponInfo> list);

        void showError(String message);

        void showFollowOrders(List<FollowOrderInfo> list);

        /**
         * haveNext tells whether more gain squares exist; HomeFragment's implementation ignores it
         * and passes only the list on.
         */
        void showGainSquares(boolean haveNext, List<GainSquareInfo> list);

        void showHomeMenus(List<HomeMenuInfo> list);

        void showMallItems(List<HomeMallInfo> list);

        void showMarquee(List<String> list);

        void showMessages(List<MessageInfo> list);

        void showNews(List<NewsInfo> list);

        void showProfitNotices(List<ProfitNoticeInfo> list);

        void showTaskList(List<TaskListInfo> list);

        void showTopics(List<TopicInfo> list);
    }
}
