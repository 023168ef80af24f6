/*
 * Drives the home screen's data loading. loadData resets two counters and starts one request per
 * home section through the injected API clients, and each callback hands its result to the
 * matching show method on HomeFragment. Every counted callback, on success or failure, calls
 * onRequestFinished, which calls the fragment's onDataLoaded once the finished count reaches the
 * expected count. Banner and mall callbacks also end the fragment's refresh. Which sections load
 * depends on the price switch and the login state at the moment loadData runs, and new-message
 * state and coupon lists are also broadcast over EventBus.
 */
package com.valvidex.invest.modules.main.home;

import com.valvidex.invest.beans.AnalysisInfo;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.valvidex.invest.beans.TaskCenterInfo;
import com.valvidex.invest.beans.TaskListInfo;
import com.valvidex.invest.event.NewMessageEvent;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.event.CouponListEvent;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.valvidex.invest.modules.information.news.NewsConstants;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.net.ApiService;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.net.TradeApi;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.valvidex.invest.net.beans.PageResult;
import com.syw.base.utils.rx.RxSchedulers;
import com.syw.social.api.SocialApi;
import com.syw.social.beans.TopicInfo;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The fragment is both the view that receives every result and the lifecycle source that every
 * request except the new-message check is composed with through bindToLifecycle.
 */
public class HomePresenter implements HomeContract.Presenter {


    private HomeFragment fragment;
    private ApiService mainApi;
    private QuotationApi priceApi;
    private SocialApi socialApi;
    private TradeApi tradeApi;
    /**
     * taskTotal is how many counted requests the current loadData round expects, and taskDone is
     * how many have reported back. Only loadData resets them. Both start at zero, so a completion
     * before any loadData makes 1 >= 0 and calls onDataLoaded.
     */
    private int taskTotal = 0, taskDone = 0;

    /**
     * Built by injection. It only stores the four API clients and the fragment and starts no
     * request, so nothing loads until loadData or one of the public loaders is called.
     */
    @Inject
    public HomePresenter(ApiService mainApi, QuotationApi priceApi, SocialApi socialApi, TradeApi tradeApi, HomeFragment fragment) {
        this.mainApi = mainApi;
        this.priceApi = priceApi;
        this.socialApi = socialApi;
        this.tradeApi = tradeApi;
        this.fragment = fragment;
    }


    private void loadTopics() {
        Map<String, String> params = new HashMap<>();
        // Asks for the first page of five topics, using the keys pageSize and pageNum.
        params.put("pageSize", "5");
        params.put("pageNum", "1");
        socialApi.getTopics(params)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<TopicInfo>>() {
                    @Override
                    public void onSuccess(PageResult<TopicInfo> pageResult) {
                        // The page's list is passed to the fragment unchanged, with no null or
                        // empty check here.
                        fragment.showTopics(pageResult.getList());
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });

    }


    private void loadLatestQuotations() {
        // Fetches the marquee lines as plain strings. The callback counts the request whether it
        // succeeds or fails, so a failure still lets the round complete.
        mainApi.getNewQuotationList()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> quotations) {
                        fragment.showMarquee(quotations);
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }


    private void loadMalls() {
        mainApi.getHomeMallList()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HomeMallInfo>>() {

                    @Override
                    public void onSuccess(List<HomeMallInfo> malls) {
                        // On success the mall items are shown before the refresh is ended and the
                        // request is counted.
                        fragment.showMallItems(malls);
                        fragment.finishRefresh();
                        onRequestFinished();

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure also ends the refresh, so the pull-to-refresh indicator stops
                        // even when this section fails.
                        fragment.finishRefresh();
                        onRequestFinished();
                    }
                });
    }


    private void loadMenus() {

        mainApi.getHomeMenus()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<HomeMenuInfo>>() {
                    @Override
                    public void onSuccess(List<HomeMenuInfo> menus) {
                        // Menus go straight to the fragment. Failure leaves the previous menus in
                        // place and only counts the request.
                        fragment.showHomeMenus(menus);
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }


    private void loadNews() {
        Map<String, String> params = new HashMap<>();
        // Requests the first page of 20 news items of the FIN type taken from NewsConstants.
        params.put("type", NewsConstants.NewsType.FIN.getType());
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        mainApi.getItNewsList(params)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<NewsInfo>>() {
                    @Override
                    public void onSuccess(PageResult<NewsInfo> pageResult) {
                        fragment.showNews(pageResult.getList());
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    private void loadCommodityPrices() {
        // Only started by loadData when the price switch is on, which is also when loadData raises
        // taskTotal by one for it.
        priceApi.getCommodityPrices()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<CommodityPriceInfo>>() {
                    @Override
                    public void onSuccess(List<CommodityPriceInfo> priceList) {
                        fragment.showContractPrices(priceList);
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    private void loadProfitNotices() {
        mainApi.getProfitNotices()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<ProfitNoticeInfo>>() {
                    @Override
                    public void onSuccess(List<ProfitNoticeInfo> notices) {
                        // Profit notices are shown as received. Like the other loaders, failure is
                        // silent apart from counting.
                        fragment.showProfitNotices(notices);
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    private void loadMessages() {
        mainApi.getNoticeList()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<MessageInfo>>() {
                    @Override
                    public void onSuccess(List<MessageInfo> messages) {
                        // Messages are handed to the fragment on success. This is separate from
                        // postNewMessageState, which only reports whether new messages exist.
                        fragment.showMessages(messages);
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    /**
     * 每个请求结束时计数，全部结束后通知页面
     */
    private void onRequestFinished() {
        // Pre-increments, then compares with >=, so every completion at or past the total calls
        // onDataLoaded. With taskTotal 3, the third completion gives 3 >= 3 and notifies, and a
        // fourth one in the same round gives 4 >= 3 and notifies again.
        if (++taskDone >= taskTotal) {
            fragment.onDataLoaded();
        }
    }


    private void loadAnalysis() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        // Fetches the first page of five expert views. Threading comes from
        // RxSchedulers.applySchedulers instead of the explicit subscribeOn/observeOn pair used by
        // most loaders here.
        mainApi.getExpertViewList(params)
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<AnalysisInfo>>() {
                    @Override
                    public void onSuccess(PageResult<AnalysisInfo> pageResult) {
                        fragment.showAnalysis(pageResult.getList());
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    private void loadBanners() {
        // Requests banners with the fixed position key BANNER. This is one of the three sections
        // loadData always starts.
        mainApi.getBanners("BANNER")
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<BannerInfo>>() {

                    @Override
                    public void onSuccess(List<BannerInfo> bannerInfos) {
                        fragment.showBanners(bannerInfos);
                        // Both the banner and the mall callbacks call finishRefresh, so in one
                        // round the fragment can receive it twice, once from each.
                        fragment.finishRefresh();
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        fragment.finishRefresh();
                        onRequestFinished();
                    }
                });
    }

    private void loadFollowOrders() {
        // Follow orders are fetched without parameters. Like the analysis and gain-square calls,
        // they are threaded by RxSchedulers.applySchedulers.
        tradeApi.getFollowOrders()
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<List<FollowOrderInfo>>() {
                    @Override
                    public void onSuccess(List<FollowOrderInfo> followOrderInfos) {
                        fragment.showFollowOrders(followOrderInfos);
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    /**
     * 获取盈利广场列表
     */
    public void loadGainSquares() {
        // Asks for the first page of 20 gain-square entries. The method is public, and when called
        // outside loadData its completion is still counted against the current round.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        mainApi.getGainSquareList(params)
                .compose(fragment.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<GainSquareInfo>>() {
                    @Override
                    public void onSuccess(PageResult<GainSquareInfo> result) {
                        // The false flag is passed through as given, and the list is shown as
                        // received.
                        fragment.showGainSquares(false, result.getList());
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // This is the only loader that shows the server's error message to the
                        // user. The request is still counted afterwards.
                        fragment.showError(msg);
                        onRequestFinished();
                    }
                });
    }

    /**
     * 获取任务中心信息
     */

    public void loadTaskCenter() {
        // Public and not started by loadData, yet both callbacks call onRequestFinished, so its
        // completion adds to taskDone for whatever round is current.
        mainApi.getTaskCenter()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<TaskCenterInfo>() {
                    @Override
                    public void onSuccess(TaskCenterInfo info) {
                        // Counts the request before looking at the data, so the early returns
                        // below cannot skip the count.
                        onRequestFinished();
                        // Shows at most one list, chosen in the order new-user, daily, weekly: the
                        // first list that holds any task with status NOT is shown whole. For
                        // example, if every new-user task is done and one daily task is NOT, the
                        // daily list is shown. If no list has a NOT task, or info is null, nothing
                        // is shown.
                        if (info != null) {
                            List<TaskListInfo> newUserList = info.getNewUserList();
                            if (newUserList != null && newUserList.size() > 0) {
                                for (TaskListInfo taskListInfo : newUserList) {
                                    // The constant is the receiver of equals, so a task with a
                                    // null status is skipped instead of throwing.
                                    if ("NOT".equals(taskListInfo.getStatus())) {
                                        fragment.showTaskList(newUserList);
                                        return;
                                    }
                                }
                            }
                            List<TaskListInfo> dayList = info.getDayList();
                            if (dayList != null && dayList.size() > 0) {
                                for (TaskListInfo taskListInfo : dayList) {
                                    if ("NOT".equals(taskListInfo.getStatus())) {
                                        fragment.showTaskList(dayList);
                                        return;
                                    }
                                }
                            }
                            List<TaskListInfo> weekList = info.getWeekList();
                            if (weekList != null && weekList.size() > 0) {
                                for (TaskListInfo taskListInfo : weekList) {
                                    if ("NOT".equals(taskListInfo.getStatus())) {
                                        fragment.showTaskList(weekList);
                                        return;
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onRequestFinished();
                    }
                });
    }

    /*
     * 查询是否有新消息，已登录时广播结果
     */
    public void postNewMessageState() {
        // This chain has no bindToLifecycle, so it is not tied to the fragment and never touches
        // the request counters.
        mainApi.hasNewMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean state) {
                        // An event is posted only when the server returns a value and the user is
                        // logged in at callback time, so a logout while the request is in flight
                        // suppresses it.
                        if (state != null && UserManager.getInstance().isLogin()) {
                            EventBus.getDefault().post(new NewMessageEvent(state));
                        }
                    }

                    // Failures are ignored, and no event is posted.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    @Override
    public void loadData() {
        // Both counters are reset before any request starts, so results left over from an earlier
        // round do not count toward this one.
        taskDone = 0;
        // Three requests always run: banners, menus and malls.
        taskTotal = 3;
        loadBanners();
        loadMenus();
        loadMalls();
        // The price switch is read once per round, and the count is raised only when the commodity
        // price request is actually started.
        if (SwitchManager.getInstance().isPriceEnabled()) {
            loadCommodityPrices();
            taskTotal += 1;
        }
        // A logged-in user adds seven counted requests: news, profit notices, latest quotations, messages,
        // analysis, gain squares and follow orders. postNewMessageState is left out because it never
        // calls onRequestFinished, and the coupon refresh is not counted either. Totals are 3 when
        // logged out, 4 with prices, and 11 when logged in with prices.
        if (UserManager.getInstance().isLogin()) {
            // Coupons are requested through CouponManager rather than loadCoupons, so this refresh
            // adds nothing to taskDone.
            CouponManager.getInstance().requestCoupons();
            loadNews();
            loadProfitNotices();
            loadLatestQuotations();
            loadMessages();
            loadAnalysis();
            loadGainSquares();
            postNewMessageState();
            loadFollowOrders();
            // postNewMessageState 不参与计数
            taskTotal += 7;
        }

    }


    /**
     * 获取优惠劵
     */
    public void loadCoupons() {
        // Logged-out users get no request, so taskDone is not touched and no event is posted.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        // Fetches the first page of 20 coupons. It is bound to the fragment's lifecycle like the
        // home-section loaders.
        tradeApi.getCoupons(params)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<CouponInfo>>() {
                    @Override
                    public void onSuccess(PageResult<CouponInfo> result) {
                        // The same list is given to the fragment and broadcast in a
                        // CouponListEvent, so other subscribers see exactly what the home screen
                        // shows.
                        fragment.showCoupons(result.getList());
                        EventBus.getDefault().post(new CouponListEvent(result.getList()));
                        onRequestFinished();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure neither shows nor broadcasts anything, but it is still counted
                        // like a success.
                        onRequestFinished();
                    }
                });
    }
}
