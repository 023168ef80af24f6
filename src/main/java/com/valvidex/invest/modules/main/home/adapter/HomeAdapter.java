/*
 * Builds the home screen as one RecyclerView whose rows rebuildItems chooses from the stored data
 * lists, the switches and the login state. Each setter stores its list and calls rebuildItems,
 * which recomputes the whole row list and calls notifyDataSetChanged. Most rows are Integer
 * view-type codes whose holders bind from the adapter's fields, while headers, analyses and news
 * are stored as objects and bound one per row. Notices the user closes are remembered in shared
 * preferences for the current day only. A main-thread Handler clears them and rebuilds at each
 * local midnight until stopMidnightRefresh is called.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.AnalysisInfo;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.valvidex.invest.beans.TaskListInfo;
import com.valvidex.invest.enums.HomeModuleType;
import com.valvidex.invest.enums.HomeSectionHeader;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.analysis.AnalysisAdapter;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.information.news.adapter.NewsViewHolder;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.home.adapter.viewholder.BannerViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.BlankViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.BottomViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ComprehensiveHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ContractPriceListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.CouponViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.FollowAndLiveViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.FollowOrderListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.GainSquareListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.HomeMallViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.HomeMenuViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.HomeTitleViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.HotTopicListViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.LatestQuotationViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ModuleHeaderViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.MoreDataViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.NotLoginViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.NoticeViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.ProfitNoticeViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.SearchViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.SpacerViewHolder;
import com.valvidex.invest.modules.main.home.adapter.viewholder.TaskViewHolder;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.modules.square.GainSquareActivity;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.valvidex.invest.views.FollowOrderPageView;
import com.orhanobut.logger.Logger;
import com.syw.base.utils.storage.SpUtils;
import com.syw.social.beans.TopicInfo;
import com.syw.social.modules.topic.hot.HotTopicView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Also serves as the tab listener for ComprehensiveHolder, so a tab tap comes back through
 * onTabChanged and rebuilds the rows below the tabs.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ComprehensiveHolder.OnTabChangedListener {

    /**
     * These same Integer values are stored in items for rows that carry no object of their own,
     * and getItemViewType returns them unchanged, so they must stay distinct from each other.
     */
    private static final int VIEW_TYPE_MODULE_HEADER = 0;
    private static final int VIEW_TYPE_BLANK = 1;
    private static final int VIEW_TYPE_BANNER = 2;
    private static final int VIEW_TYPE_CONTRACT_PRICE = 3;
    private static final int VIEW_TYPE_FOLLOW_AND_LIVE = 4;
    private static final int VIEW_TYPE_MENU = 5;
    private static final int VIEW_TYPE_PROFIT_NOTICE = 6;
    private static final int VIEW_TYPE_NOTICE = 7;//公告
    private static final int VIEW_TYPE_FOLLOW_ORDER_LIST = 8;
    private static final int VIEW_TYPE_ANALYSIS = 9;
    private static final int VIEW_TYPE_NEWS = 10;
    private static final int VIEW_TYPE_HOT_TOPIC = 11;
    private static final int VIEW_TYPE_COUPON = 12;
    private static final int VIEW_TYPE_TASK = 13;
    private static final int VIEW_TYPE_COMPREHENSIVE = 14;
    private static final int VIEW_TYPE_BOTTOM = 15;
    private static final int VIEW_TYPE_GAIN_SQUARE_LIST = 16;
    private static final int VIEW_TYPE_TITLE = 17;
    private static final int VIEW_TYPE_LATEST_QUOTATION = 18;
    private static final int VIEW_TYPE_SPACER = 19;
    private static final int VIEW_TYPE_MORE = 20;
    private static final int VIEW_TYPE_MALL = 22;
    private static final int VIEW_TYPE_SEARCH = 23;
    private static final int VIEW_TYPE_NOT_LOGIN = 24;

    /**
     * Kept so setBannerNoticeEnabled and the title setters can reach the live holders without a
     * rebind; only the most recently created holder of each kind is kept, and each is null until
     * its row has been created.
     */
    private BannerViewHolder bannerHolder;
    private NoticeViewHolder noticeHolder;
    private HomeTitleViewHolder titleHolder;

    /**
     * Index into moduleTypes of the tab whose content is shown below the comprehensive row;
     * rebuildItems resets it to 0 when it falls outside the current list.
     */
    private int selectedTab = 0;

    /**
     * Both listeners reach holders only when those holders are created, so they must be set before
     * the coupon and follow-order rows first appear.
     */
    private HomeCouponAdapter.CouponListener couponListener;
    private FollowOrderPageView.OnActionListener followOrderListener;

    /**
     * Messages left after today's closed notices are removed; null when there is nothing to filter
     * or the service module is off.
     */
    private List<MessageInfo> visibleNotices;

    /**
     * Row list rebuilt from scratch by rebuildItems; each entry is an Integer view-type code, a
     * HomeSectionHeader, an AnalysisInfo or a NewsInfo.
     */
    private List<Object> items;
    private LayoutInflater inflater;
    private Context context;

    private List<BannerInfo> banners;
    private List<? extends ContractPriceInfo> contractPrices;
    private List<HomeMenuInfo> menus;
    private List<MessageInfo> messages;
    private List<FollowOrderInfo> followOrders;
    /**
     * Tabs offered by the comprehensive row, in rebuildItems order; the same list object is handed
     * to ComprehensiveHolder and refilled in place, never replaced.
     */
    private List<HomeModuleType> moduleTypes;
    private List<CouponInfo> coupons;
    private List<TaskListInfo> tasks;
    private List<HomeMallInfo> malls;

    private List<TopicInfo> hotTopics;
    private List<AnalysisInfo> analyses;
    private List<NewsInfo> news;
    private List<GainSquareInfo> gainSquares;
    private List<String> quotations;
    private List<ProfitNoticeInfo> profitNotices;

    /**
     * Bound to the main looper, so the midnight refresh runs on the UI thread, where
     * notifyDataSetChanged may be called.
     */
    private Handler handler;
    // Runs at the start of each day: resets the closed notices and refreshes the list
    private final Runnable midnightRefresher = new Runnable() {
        @Override
        public void run() {
            // Clearing before the rebuild lets every notice show again; the run then posts itself
            // for the following midnight.
            clearClosedNotices();
            rebuildItems();
            scheduleMidnightRefresh();
        }
    };

    public HomeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.moduleTypes = new ArrayList<>();
        // The handler must exist before scheduleMidnightRefresh runs, because that method returns
        // early when the handler is null.
        handler = new Handler(Looper.getMainLooper());
        scheduleMidnightRefresh();
    }

    /**
     * Like the other data setters, this replaces the list and rebuilds every row, so several
     * setters called in a row cause one full rebuild per call.
     */
    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
        rebuildItems();
    }

    @Override
    public void onTabChanged(int position) {
        setSelectedTab(position);
    }

    /**
     * Called from the tab listener or by the host; the index is checked against moduleTypes inside
     * rebuildItems, not here.
     */
    public void setSelectedTab(int position) {
        selectedTab = position;
        rebuildItems();
    }

    public void setCoupons(List<CouponInfo> data) {
        coupons = data;
        rebuildItems();
    }

    public void setFollowOrders(List<FollowOrderInfo> data) {
        followOrders = data;
        rebuildItems();
    }

    public void setGainSquares(List<GainSquareInfo> data) {
        gainSquares = data;
        rebuildItems();
    }

    public void setMalls(List<HomeMallInfo> data) {
        malls = data;
        rebuildItems();
    }

    /**
     * Does nothing until the title row has been created; after that it updates that holder
     * directly, without a rebind.
     */
    public void setTitleAccountState(boolean login) {
        if (titleHolder != null) {
            titleHolder.refresh(login);
        }
    }

    public void setQuotations(List<String> data) {
        quotations = data;
        rebuildItems();
    }

    public void setMenus(List<HomeMenuInfo> data) {
        menus = data;
        rebuildItems();
    }

    public void setTitleMessageState(boolean hasMessage) {
        if (titleHolder != null) {
            titleHolder.setServiceFlagVisible(hasMessage);
        }
    }

    public void setNews(List<NewsInfo> data) {
        news = data;
        rebuildItems();
    }

    /**
     * The filtered list set here is computed again inside rebuildItems, which also drops it when
     * the service module is off.
     */
    public void setMessages(List<MessageInfo> data) {
        messages = data;
        visibleNotices = filterClosedNotices(messages);
        rebuildItems();
    }

    public void setCouponListener(HomeCouponAdapter.CouponListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setFollowOrderListener(FollowOrderPageView.OnActionListener listener) {
        followOrderListener = listener;
    }

    public void setContractPrices(List<? extends ContractPriceInfo> data) {
        contractPrices = data;
        rebuildItems();
    }

    public void setProfitNotices(List<ProfitNoticeInfo> data) {
        profitNotices = data;
        rebuildItems();
    }

    public void setTasks(List<TaskListInfo> data) {
        tasks = data;
        rebuildItems();
    }

    public void setHotTopics(List<TopicInfo> data) {
        hotTopics = data;
        rebuildItems();
    }

    /**
     * Starts or stops the banner's auto-scroll and the notice flipping together; holders not yet
     * created are skipped.
     */
    public void setBannerNoticeEnabled(boolean enabled) {
        if (bannerHolder != null) {
            bannerHolder.setAutoScroll(enabled);
        }
        if (noticeHolder != null) {
            noticeHolder.setFlipping(enabled);
        }
    }

    /**
     * Reads the login state from UserManager at call time, unlike setTitleAccountState, which
     * takes it as an argument.
     */
    public void updateTitleLoginState() {
        if (titleHolder != null) {
            titleHolder.refresh(UserManager.getInstance().isLogin());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Integer items are returned as their own view type, headers map to the module header type,
     * and each analysis or news entry gets a row of its own.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Integer) {
            return (Integer) item;
        } else if (item instanceof HomeSectionHeader) {
            return VIEW_TYPE_MODULE_HEADER;
        } else if (item instanceof AnalysisInfo) {
            return VIEW_TYPE_ANALYSIS;
        } else if (item instanceof NewsInfo) {
            return VIEW_TYPE_NEWS;
        }
        return super.getItemViewType(position);
    }

    /**
     * Most holders bind from the adapter's fields rather than from the item at this position, so
     * such an item only marks where that block appears; header, analysis and news rows bind their
     * own item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_MODULE_HEADER:
                ((ModuleHeaderViewHolder) holder).bindModule((HomeSectionHeader) getItem(position));
                break;
            case VIEW_TYPE_BANNER:
                ((BannerViewHolder) holder).setBanners(banners);
                break;
            case VIEW_TYPE_CONTRACT_PRICE:
                ((ContractPriceListViewHolder) holder).bind(contractPrices);
                break;
            case VIEW_TYPE_MENU:
                ((HomeMenuViewHolder) holder).bind(menus);
                break;
            case VIEW_TYPE_PROFIT_NOTICE:
                ((ProfitNoticeViewHolder) holder).setData(profitNotices, contractPrices);
                break;
            case VIEW_TYPE_ANALYSIS:
                ((AnalysisAdapter.ViewHolder) holder).bind((AnalysisInfo) getItem(position));
                break;
            case VIEW_TYPE_NEWS:
                ((NewsViewHolder) holder).bind((NewsInfo) getItem(position));
                break;
            case VIEW_TYPE_HOT_TOPIC:
                ((HotTopicListViewHolder) holder).bind(hotTopics);
                break;
            case VIEW_TYPE_NOTICE:
                ((NoticeViewHolder) holder).setNotices(visibleNotices);
                break;
            case VIEW_TYPE_COUPON:
                ((CouponViewHolder) holder).setCoupons(coupons);
                break;
            case VIEW_TYPE_MORE:
                ((MoreDataViewHolder) holder).bind();
                break;
            case VIEW_TYPE_GAIN_SQUARE_LIST:
                ((GainSquareListViewHolder) holder).bind(gainSquares);
                break;
            case VIEW_TYPE_TASK:
                ((TaskViewHolder) holder).bind(tasks);
                break;
            case VIEW_TYPE_COMPREHENSIVE:
                ((ComprehensiveHolder) holder).setTabs(moduleTypes, selectedTab);
                break;
            case VIEW_TYPE_LATEST_QUOTATION:
                ((LatestQuotationViewHolder) holder).setQuotations(quotations);
                break;
            case VIEW_TYPE_FOLLOW_ORDER_LIST:
                ((FollowOrderListViewHolder) holder).bind(followOrders);
                break;
            case VIEW_TYPE_MALL:
                ((HomeMallViewHolder) holder).bind(malls);
                break;
            // Blank and follow-and-live rows take no data from the adapter.
            case VIEW_TYPE_BLANK:
            case VIEW_TYPE_FOLLOW_AND_LIVE:
                break;
            default:
                Logger.e("not support viewType : " + viewType);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_MODULE_HEADER:
                return new ModuleHeaderViewHolder(inflater.inflate(R.layout.layout_home_module_header, parent, false));
            case VIEW_TYPE_BLANK:
                return new BlankViewHolder(new View(parent.getContext()));
            case VIEW_TYPE_BANNER:
                bannerHolder = new BannerViewHolder(inflater.inflate(R.layout.layout_home_banner, parent, false));
                return bannerHolder;
            case VIEW_TYPE_MENU:
                return new HomeMenuViewHolder(new RecyclerView(parent.getContext()));
            case VIEW_TYPE_CONTRACT_PRICE:
                return new ContractPriceListViewHolder(new RecyclerView(parent.getContext()));
            case VIEW_TYPE_FOLLOW_AND_LIVE:
                return new FollowAndLiveViewHolder(inflater.inflate(R.layout.layout_home_follow_order_and_live, parent, false));
            case VIEW_TYPE_ANALYSIS:
                // The click callbacks look the item up in items by the reported position, so they
                // act on the row list as it stands when the click arrives.
                return new AnalysisAdapter.ViewHolder(inflater.inflate(R.layout.item_analysis, parent, false), (view, position) -> {
                    onAnalysisClick(parent, view, position);
                });
            case VIEW_TYPE_NEWS:
                return new NewsViewHolder(inflater.inflate(R.layout.item_news, parent, false), (view, position) -> {
                    onNewsClick(parent, view, position);
                });
            case VIEW_TYPE_HOT_TOPIC:
                return new HotTopicListViewHolder(new HotTopicView(parent.getContext()));
            case VIEW_TYPE_NOTICE:
                // The notice holder reports a closed notice back to dismissNotice, which saves its
                // key and rebuilds the rows.
                noticeHolder = new NoticeViewHolder(
                        inflater.inflate(R.layout.layout_home_notice, parent, false),
                        this::dismissNotice
                );
                return noticeHolder;
            case VIEW_TYPE_PROFIT_NOTICE:
                return new ProfitNoticeViewHolder(inflater.inflate(R.layout.layout_home_profit_notice, parent, false));
            case VIEW_TYPE_COUPON:
                return new CouponViewHolder(inflater.inflate(R.layout.layout_home_coupon, parent, false), couponListener);
            case VIEW_TYPE_MORE: {
                // The lambda reads moduleTypes and selectedTab at click time, so one holder
                // follows whichever tab is current; modules other than follow orders and the gain
                // square do nothing.
                return new MoreDataViewHolder(inflater.inflate(R.layout.item_more_data, parent, false), view -> {
                    // Chooses the target from the selected module: follow orders or the gain square.
                    switch (moduleTypes.get(selectedTab)) {
                        case FOLLOW_ORDER:
                            MainActivity.navigateToTab(MainActivity.TAB_FOLLOW_ORDER);
                            UmengEventTracker.logEvent(parent.getContext(), "index_follow_order_more_click");
                            break;
                        case GAIN_SQUARE:
                            GainSquareActivity.launch();
                            UmengEventTracker.logEvent(parent.getContext(), "index_gain_square_more_click");
                            break;
                    }
                });
            }
            case VIEW_TYPE_FOLLOW_ORDER_LIST:
                return new FollowOrderListViewHolder(new RecyclerView(context), followOrderListener);
            case VIEW_TYPE_MALL:
                return new HomeMallViewHolder(new RecyclerView(context));
            case VIEW_TYPE_TASK:
                return new TaskViewHolder(inflater.inflate(R.layout.layout_home_task, parent, false));
            case VIEW_TYPE_COMPREHENSIVE:
                // Passes this adapter as the tab listener, along with the shared moduleTypes list.
                return new ComprehensiveHolder(inflater.inflate(R.layout.layout_comprehensive, parent, false), this, moduleTypes);
            case VIEW_TYPE_GAIN_SQUARE_LIST:
                return new GainSquareListViewHolder(new RecyclerView(context));
            case VIEW_TYPE_BOTTOM:
                return new BottomViewHolder(inflater.inflate(R.layout.item_bottom_view,
                        parent,false));
            case VIEW_TYPE_TITLE:
                titleHolder = new HomeTitleViewHolder(inflater.inflate(R.layout.layout_home_title, parent, false));
                return titleHolder;
            case VIEW_TYPE_LATEST_QUOTATION:
                return new LatestQuotationViewHolder(inflater.inflate(R.layout.layout_home_latest_quotation, parent, false));
            case VIEW_TYPE_SPACER:
                return new SpacerViewHolder(new View(parent.getContext()));
            case VIEW_TYPE_SEARCH:
                return new SearchViewHolder(inflater.inflate(R.layout.layout_home_search, parent, false));
            case VIEW_TYPE_NOT_LOGIN:
                return new NotLoginViewHolder(inflater.inflate(R.layout.type_view_not_login, parent, false));
        }
        return null;
    }

    /**
     * Recomputes every row in a fixed top-to-bottom order from the switches, the login state and
     * the stored lists, then redraws the whole list. It also nulls the fields of modules that the
     * switches turn off, so those stay empty until their setters are called again, even if the
     * switch later turns back on.
     */
    public void rebuildItems() {
        items.clear();
        moduleTypes.clear();

        boolean hasServiceModule = SwitchManager.getInstance().hasServiceModule();
        boolean hasGoods = SwitchManager.getInstance().hasGoods();
        boolean hasLive = SwitchManager.getInstance().hasLive();

        // Notices are filtered again on every rebuild, so a notice closed earlier today stays
        // hidden.
        visibleNotices = hasServiceModule ? filterClosedNotices(messages) : null;
        // With the service module off, this drops notices, profit notices, gain squares, coupons,
        // quotations, follow orders, analyses and tasks; with it on, hot topics are dropped
        // instead.
        if (!hasServiceModule) {
            profitNotices = null;
            gainSquares = null;
            coupons = null;
            quotations = null;
            visibleNotices = null;

            followOrders = null;
            analyses = null;

            tasks = null;
        } else {
            hotTopics = null;
        }

        // The notice bar goes first, above the search or title row.
        if (!isEmptyList(visibleNotices)) {
            items.add(VIEW_TYPE_NOTICE);
        }

        // The search row takes the title row's place when the service module is off.
        if (!hasServiceModule) {
            items.add(VIEW_TYPE_SEARCH);
        } else {
            items.add(VIEW_TYPE_TITLE);
        }

        // Without the goods switch no contract prices are shown, which also leaves the profit
        // notice row without prices.
        if (!hasGoods) {
            contractPrices = null;
        }

        if (!isEmptyList(banners)) {
            items.add(VIEW_TYPE_BANNER);
        }

        if (hasServiceModule && !isEmptyList(menus)) {
            items.add(VIEW_TYPE_MENU);
        }
 
        // Logged-out users see a prompt row between the menu and the price rows.
        if (!UserManager.getInstance().isLogin()) {
            items.add(VIEW_TYPE_NOT_LOGIN);
        }

        if (!isEmptyList(contractPrices)) {
            items.add(VIEW_TYPE_CONTRACT_PRICE);
        }

        // Quotations take precedence: the profit notice row appears only when there are no
        // quotations.
        if (!isEmptyList(quotations)) {
            items.add(VIEW_TYPE_LATEST_QUOTATION);
        } else if (!isEmptyList(profitNotices)) {
            items.add(VIEW_TYPE_PROFIT_NOTICE);
        }

        if (!isEmptyList(tasks)) {
            items.add(VIEW_TYPE_TASK);
        }

        // The live block and the hot topic block each start with a blank row, and hot topics add a
        // section header row before their list.
        if (hasLive) {
            items.add(VIEW_TYPE_BLANK);
            items.add(VIEW_TYPE_FOLLOW_AND_LIVE);
        }


        if (!isEmptyList(hotTopics)) {
            items.add(VIEW_TYPE_BLANK);
            items.add(HomeSectionHeader.HOT_TOPIC);
            items.add(VIEW_TYPE_HOT_TOPIC);
        }

        // Tab order is fixed as follow orders, gain square, analyses, news, mall, and a module
        // gets a tab only when its list is non-empty.
        if (!isEmptyList(followOrders)) {
            moduleTypes.add(HomeModuleType.FOLLOW_ORDER);
        }

        if (!isEmptyList(gainSquares)) {
            moduleTypes.add(HomeModuleType.GAIN_SQUARE);
        }

        if (!isEmptyList(analyses)) {
            moduleTypes.add(HomeModuleType.ANALYSIS);
        }

        if (!isEmptyList(news)) {
            moduleTypes.add(HomeModuleType.NEWS);
        }

        if (!isEmptyList(malls)) {
            moduleTypes.add(HomeModuleType.HOME_MALL);
        }

        if (moduleTypes.size() > 0) {
            items.add(VIEW_TYPE_COMPREHENSIVE);

            // the selected tab may no longer exist after modules were removed
            if (selectedTab < 0 || selectedTab >= moduleTypes.size()) {
                selectedTab = 0;
            }
            // Example: with follow orders and news present the tabs are [FOLLOW_ORDER, NEWS], and
            // selectedTab 1 adds every news entry as its own row; if follow orders later empty
            // out, the list shrinks to [NEWS] and the saved 1 is reset to 0.
            HomeModuleType moduleType = moduleTypes.get(selectedTab);
            // Follow orders and the gain square add one list row plus a more row; analyses and
            // news add one row per entry, which getItemViewType recognises by class.
            switch (moduleType) {
                case FOLLOW_ORDER:
                    items.add(VIEW_TYPE_FOLLOW_ORDER_LIST);
                    items.add(VIEW_TYPE_MORE);
                    break;
                case HOME_MALL:
                    items.add(VIEW_TYPE_MALL);
                    break;
                case GAIN_SQUARE:
                    items.add(VIEW_TYPE_GAIN_SQUARE_LIST);
                    items.add(VIEW_TYPE_MORE);
                    break;
                case ANALYSIS:
                    items.addAll(analyses);
                    break;
                case NEWS:
                    items.addAll(news);
                    break;
            }
        } else {
            if (!isEmptyList(gainSquares)) {
                items.add(VIEW_TYPE_BLANK);
                items.add(HomeSectionHeader.GAIN_SQUARE);
                items.add(VIEW_TYPE_SPACER);
                items.add(VIEW_TYPE_GAIN_SQUARE_LIST);
            }
        }

        // A full reset rather than per-row notifications, since the row list is rebuilt from
        // scratch.
        notifyDataSetChanged();
    }

    /**
     * Opens the news link in the in-app browser and logs two analytics events, the second carrying
     * the news title.
     */
    private void onNewsClick(ViewGroup parent, View view, int position) {
        BrowserActivity.start(((NewsInfo) getItem(position)).getLink(), context.getString(R.string.news_detail), false);
        UmengEventTracker.logEvent(parent.getContext(), "index_news_click");
        EventTracker.trackWithParam("\u70ed\u70b9\u8d44\u8baf", "news_title", ((NewsInfo) getItem(position)).getTitle());
    }

    private void onAnalysisClick(ViewGroup parent, View view, int position) {
        // Fills the analysis detail URL template with the entry's id and then its commodity id.
        BrowserActivity.start(
                String.format(ApiConfig.ApiUrls.ANALYSIS_DETAIL_URL, ((AnalysisInfo) getItem(position)).getId(),
                        ((AnalysisInfo) getItem(position)).getCommodityId()),
                null,
                true
        );
        UmengEventTracker.logEvent(parent.getContext(), "index_analysis_click");
    }

    /**
     * Saving first means the rebuild's filtering already leaves out the closed notice.
     */
    private void dismissNotice(MessageInfo item) {
        saveClosedNotice(item);
        rebuildItems();
    }

    /**
     * Returns null for a null or empty source; otherwise returns a new list in the source's order,
     * minus entries whose key was closed today.
     */
    private List<MessageInfo> filterClosedNotices(List<MessageInfo> source) {
        if (isEmptyList(source)) {
            return null;
        }

        Set<String> closedNotices = getClosedNoticeKeys();
        List<MessageInfo> result = new ArrayList<>();
        for (MessageInfo item : source) {
            if (!closedNotices.contains(getNoticeKey(item))) {
                result.add(item);
            }
        }
        return result;
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    /**
     * A non-zero id is the key, so id 42 gives "42"; without an id the key is the decimal hash
     * code of title, a bar and link, so two notices with the same title and link share one key.
     */
    private String getNoticeKey(MessageInfo item) {
        if (item == null) {
            return "";
        }
        if (item.getId() != 0) {
            return String.valueOf(item.getId());
        }
        return String.valueOf((item.getTitle() + "|" + item.getLink()).hashCode());
    }

    // Closed notice keys are only kept for the current day
    private Set<String> getClosedNoticeKeys() {
        // A stored date that differs from today means the saved keys belong to an earlier day, so
        // they are wiped and the date restamped before an empty set is returned.
        String today = getTodayString();
        if (!today.equals(SpUtils.getString("home_notice_closed_date", null))) {
            SpUtils.putString("home_notice_closed_date", today);
            SpUtils.putString("home_notice_closed_keys", null);
            return new HashSet<>();
        }

        String keysText = SpUtils.getString("home_notice_closed_keys", null);
        Set<String> keys = new HashSet<>();
        if (keysText == null || keysText.length() == 0) {
            return keys;
        }

        // The keys were saved comma-joined by joinKeys; empty fragments are skipped.
        for (String key : keysText.split(",")) {
            if (key.length() > 0) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * An eight-digit year, month and day string in the default time zone; only its equality with
     * the stored date matters.
     */
    private String getTodayString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(System.currentTimeMillis());
    }

    private boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Stamps today's date along with the cleared keys, so getClosedNoticeKeys treats the empty
     * value as current instead of resetting again.
     */
    private void clearClosedNotices() {
        SpUtils.putString("home_notice_closed_date", getTodayString());
        SpUtils.putString("home_notice_closed_keys", null);
    }

    /**
     * Follows the set's iteration order, which does not matter because the text is split back into
     * a set.
     */
    private String joinKeys(Set<String> keys) {
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(key);
        }
        return builder.toString();
    }

    public void setAnalyses(List<AnalysisInfo> data) {
        analyses = data;
        rebuildItems();
    }

    /**
     * Reads today's set (stale keys are reset first), adds this key, and writes the date and keys
     * back together, so the key is dropped once the date changes.
     */
    private void saveClosedNotice(MessageInfo item) {
        Set<String> closedNotices = getClosedNoticeKeys();
        closedNotices.add(getNoticeKey(item));
        SpUtils.putString("home_notice_closed_date", getTodayString());
        SpUtils.putString("home_notice_closed_keys", joinKeys(closedNotices));
    }

    /**
     * Ends the daily cycle. The host calls it when the list's view is destroyed; a new view makes
     * a new adapter, which starts its own cycle.
     */
    public void stopMidnightRefresh() {
        handler.removeCallbacks(midnightRefresher);
    }

    /**
     * Removing any pending run first keeps at most one refresh queued, so repeated calls do not
     * stack.
     */
    private void scheduleMidnightRefresh() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(midnightRefresher);

        // Moving to tomorrow and zeroing the time gives the next local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The delay is at least one second: at 23:59:59.500, for example, the 500 ms gap becomes
        // 1000 ms, so the run lands just after midnight, when getTodayString already returns the
        // new day.
        long delay = Math.max(1000L, calendar.getTimeInMillis() - System.currentTimeMillis());
        handler.postDelayed(midnightRefresher, delay);
    }
}
