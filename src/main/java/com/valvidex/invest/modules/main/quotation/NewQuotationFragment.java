/*
 * Drives a quotation screen with a horizontal strip of contracts, an embedded detail fragment with
 * charts, a web page for the chosen sku, a long/short user ratio bar and trade buttons. Contracts,
 * follow rates and coupons arrive through the QuotationContract.View callbacks. Each list load or
 * tap settles on one index, which the adapter selection, selectedIndex and the contracts list must
 * agree on. That index then fans out to the detail fragment, sku list, ratio bar, open-time notice
 * and attach button. Buy taps go through OrderCheckPresenter, whose onCouponChecked callback opens
 * the order dialog. Polling starts on becoming visible, or on resuming while visible, and stops on
 * pause or when hidden.
 */
package com.valvidex.invest.modules.main.quotation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.IContract;
import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.valvidex.invest.event.HoldPositionChangeEvent;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.base.BaseListFragment;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.browser.NewQuotationWebFragment;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.quotation.list.ContractListAdapter;
import com.valvidex.invest.modules.quotation.detail.QuotationDetailFragment;
import com.valvidex.invest.modules.quotation.detail.QuotationOrderFormDialog;
import com.valvidex.invest.modules.quotation.detail.base.BaseQuotationFragment;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.utils.ContractSorter;
import com.valvidex.invest.utils.MagicIndicatorHelper;
import com.valvidex.invest.utils.ViewUtils;
import com.valvidex.invest.views.AttachButton;
import com.google.android.material.appbar.AppBarLayout;
import com.syw.base.common.display.ScreenInfo;
import com.syw.base.widgets.dialog.CommonDialog;
import com.syw.chart.listener.ChartTouchListener;

import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版行情页
 */
public class NewQuotationFragment extends BaseListFragment implements QuotationContract.View, com.valvidex.invest.component.trade.order.QuotationContract.CouponView, QuotationOrderFormDialog.OrderFormListener, QuotationDetailFragment.SkuChangeListener, BaseQuotationFragment.PanelChangeListener, BaseQuotationFragment.ContractSwitchListener {

    /**
     * Status-bar spacer; initView sizes it with ViewUtils.fitStatusBar.
     */
    @BindView(R.id.state_view)
    View stateVew;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    //当前选中的合约
    private String contractCode;

    //为true时，只有在该合约有持仓时才显示悬浮按钮
    private boolean holdCheckPending;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.rise_user_ratio)
    TextView riseUserRatio;
    @BindView(R.id.rise_line_ratio)
    View riseLineRatio;
    @BindView(R.id.fall_user_ratio)
    TextView fallUserRatio;
    @BindView(R.id.fall_line_ratio)
    View fallLineRatio;
    @BindView(R.id.user_ratio_layout)
    ConstraintLayout userRatioLayout;

    @BindView(R.id.detail_layout)
    FrameLayout detailLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * The indicator shows only these titles, and a tab click reloads the sku list of the selected
     * contract.
     */
    private String[] tabNames = {"商品信息"};

    /**
     * loadData and reloadData both come down to presenter.start, while startPolling and
     * stopPolling follow visibility and pause below.
     */
    @Inject
    NewQuotationPresenter presenter;
    /**
     * placeOrder hands it a CREATE_ORDER event with prebuilt params, and onCouponChecked receives
     * the outcome.
     */
    @Inject
    OrderCheckPresenter tradePresenter;

    @BindView(R.id.trade_btn_layout)
    LinearLayout tradeBtnLayout;
    @BindView(R.id.order_rise_fall_layout)
    LinearLayout orderRiseFallLayout;

    @BindView(R.id.attach_btn)
    AttachButton attachBtn;

    /**
     * Null until the first onFollowRatesLoaded; findFollowRate treats a null list as no match.
     */
    private List<FollowRateInfo> followRates;

    /**
     * Ordered by ContractSorter; adapter positions index straight into it, so it is only replaced
     * together with adapter.setData.
     */
    private List<? extends ContractPriceInfo> contracts;
    private QuotationDetailFragment detailFragment;
    private ContractListAdapter adapter;

    //默认选中的合约
    private int selectedIndex = 0;

    /**
     * Makes the first onVisible skip loadData; onCouponChecked and the attach button set it back
     * so the next onVisible skips the reload again.
     */
    private boolean firstLoad = true;
    /**
     * Tracks onVisible/onInvisible so onResume restarts polling only on a page that is shown.
     */
    private boolean visible;
    /**
     * Set in onCreate; onQuotationLoaded reports the time elapsed since then.
     */
    private long loadStartTime;

    //当前的sku id
    private String skuId;

    //web页面的fragment
    private NewQuotationWebFragment webFragment;

    @Override
    public void onVisible() {
        visible = true;

        if (!firstLoad) {
            loadData();
        }

        firstLoad = false;

        refreshAttachButton();

        // User data and polling are refreshed on every showing, the first one included.
        presenter.loadUserData();
        presenter.startPolling();
    }

    @Override
    public void onInvisible() {
        visible = false;
        // Paired with the start in onVisible; onPause stops polling as well.
        presenter.stopPolling();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStartTime = System.currentTimeMillis();
        // Registration spans onCreate to onDestroy, so hold-position events update the attach
        // button and list even while the page is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 面板切换
     **/
    @Override
    public void onPanelChanged(String type) {
        if (detailFragment != null) {
            detailFragment.switchPanel(type);
        }
    }

    /**
     * 切换商品
     **/
    @Override
    public void onContractSwitched(ContractPriceInfo priceInfo, boolean isAlias) {

    }

    /**
     * 切换sku
     **/
    @Override
    public void onSkuChanged(String skuId) {
        // Kept so placeOrder can put the current sku into the order params.
        this.skuId = skuId;
        loadWebPage(skuId);
    }

    @Override
    public void onCouponChecked(final com.valvidex.invest.component.trade.order.QuotationContract.CouponEvent event, Object data) {
        firstLoad = true;
        // data is expected to be CreateOrderDefaultParams; any other type throws
        // ClassCastException here.
        final CreateOrderDefaultParams params = (CreateOrderDefaultParams) data;
        CreateOrderDialog.start(getContext(), params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume restarts polling only if the page is still visible.
        presenter.stopPolling();
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    protected void initView() {

        ViewUtils.fitStatusBar(getContext(), stateVew);

        // Items are screenWidth / 3.5 wide, so three and a half fit across: a 1080 px screen gives
        // 308 px items (1080 / 3.5 = 308.57, truncated).
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ContractListAdapter(getContext());
        adapter.setItemWidth((int) (ScreenInfo.screenWidth / 3.5));
        recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition(selectedIndex);

        // Both child fragments are declared in the layout and looked up by id; the listeners below
        // route panel, sku and contract-switch events to this fragment.
        detailFragment = (QuotationDetailFragment) getChildFragmentManager()
                .findFragmentById(R.id.new_quotation_fragment);

        webFragment = (NewQuotationWebFragment) getChildFragmentManager()
                .findFragmentById(R.id.web_fragment);

        detailFragment.setPanelChangeListener(this);
        detailFragment.setSkuChangeListener(this);
        detailFragment.setContractSwitchListener(this);

        adapter.setOnItemClickListener((view, position) -> onContractSelected(view,position));

        if (detailFragment != null) {
            detailFragment.getTopLayout().setVisibility(View.GONE);
            detailFragment.getBottomLayout().setVisibility(View.GONE);

            // 图表触摸期间，禁止外层布局拦截触摸事件
            detailFragment.setChartTouchListener(new ChartTouchListener() {
                @Override
                public void onGestureStart() {
                    if (coordinatorLayout != null) {
                        coordinatorLayout.requestDisallowInterceptTouchEvent(true);
                    }
                }

                @Override
                public void onGestureEnd() {
                    if (coordinatorLayout != null) {
                        coordinatorLayout.requestDisallowInterceptTouchEvent(false);
                    }
                }

                @Override
                public void onGestureMove() {

                }
            });
        }

        // Trade buttons follow the global trade switch, which is read once when the view is built.
        updateTradeButtons();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_new_quotation;
    }

    @Override
    protected void reloadData() {
        loadData();
    }

    public void setDetailLayoutVisibility(int visibility) {
        detailLayout.setVisibility(visibility);
    }

    @Override
    public void onContractsLoaded(List<? extends ContractPriceInfo> datas) {

        // An empty list changes nothing: contracts keeps matching the list shown, which the buy
        // buttons and taps index into.
        if (datas == null || datas.isEmpty()) return;

        this.contracts = ContractSorter.sortContracts(datas);

        if (contracts.size() > 0) {
            adapter.setData(contracts);
            adapter.notifyDataSetChanged();

            //加载上次打开的商品详情
            selectContractInList();
            // selectedIndex now points at the remembered contractCode if the new list holds it,
            // else keeps its old value. The adapter, detail fragment, sku list, open-time notice
            // and attach button are all driven from that one index. The local contractCode shadows
            // the field, which stays unchanged here.
            adapter.setSelectedPosition(selectedIndex);
            final String contractCode = contracts.get(selectedIndex).getContractCode();
            detailFragment.loadContract(contractCode, null);
            onContractChanged(contractCode);
            updateOpenTimeRemind(contractCode);
            attachBtn.bindContract(contractCode);

            // Rebuilt on every contract load.
            initMagicIndicator();
        }
    }

    @Override
    public void onFollowRatesLoaded(List<FollowRateInfo> datas) {
        followRates = datas;

        // Rates can arrive before contracts. The ratio is refreshed here only when a list exists;
        // otherwise onContractSelected updates it next.
        if (contracts != null && contracts.size() > 0) {
            updateUserRatio(contracts.get(selectedIndex).getContractCode());
        }
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> datas) {
        // Coupons that arrive before initView has created the adapter are dropped.
        if (adapter == null) return;

        adapter.setCoupons(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQuotationLoaded() {
        // Measured from onCreate to this callback.
        PerformanceTracker.getInstance().record("quotation_load_time", System.currentTimeMillis() - loadStartTime);
    }

    /**
     * 持仓改变
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        // Delivered on the main thread, so views can be touched directly; the whole list is
        // redrawn.
        refreshAttachButton();
        adapter.notifyDataSetChanged();
    }

    private void updateTradeButtons() {
        if (!SwitchManager.getInstance().isTradeVisible()) {
            tradeBtnLayout.setVisibility(View.GONE);
        } else {
            tradeBtnLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAttachButton();
        // A hidden page that resumes with its activity stays idle until onVisible.
        if (visible) {
            presenter.startPolling();
        }
    }

    /**
     * 根据条件，显示或隐藏悬浮按钮
     **/
    private void refreshAttachButton() {
        // Reads the adapter's selection rather than the contractCode field, which can name a
        // contract that is not in the list.
        String code = getSelectedContractCode();

        if (TextUtils.isEmpty(code)) {
            attachBtn.setVisibility(View.GONE);
            return;
        }

        // Once the order form reports holdCheckPending = true, the button stays hidden until this
        // contract has a hold position; then the flag clears and normal binding resumes.
        if (holdCheckPending && !hasHoldPosition(code)) {
            attachBtn.setVisibility(View.GONE);
            return;
        }

        holdCheckPending = false;

        attachBtn.bindContract(code);
    }

    private String getSelectedContractCode() {

        // Returns null when the adapter or list is not ready or the selection is out of range,
        // e.g. a selection of 5 after a reload to 3 contracts.
        if (adapter != null && contracts != null && contracts.size() != 0) {

            int index = adapter.getSelectedPosition();

            if (index >= 0 && index < contracts.size()) {
                IContract contract = contracts.get(index);

                return contract != null ? contract.getContractCode() : null;
            }
        }

        return null;
    }

    private boolean hasHoldPosition(String contractCode) {
        // Matches the contract code against each position's commodity id; null or empty holdings
        // count as no position.
        List<HoldPositionInfo> holdPositions = HoldPositionManager.getInstance().getHoldPositions();

        if (holdPositions == null || holdPositions.size() == 0) {
            return false;
        }

        for (HoldPositionInfo info : holdPositions) {
            if (info != null && contractCode.equals(info.getCommodityId())) {
                return true;
            }
        }

        return false;
    }

    @OnClick({R.id.buy_rise_btn, R.id.buy_fall_btn, R.id.resting_order_btn, R.id.attach_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_rise_btn:
                // side 1 is rise and 2 is fall; a resting order leaves side null.
                placeOrder(1, CreateOrderDefaultParams.Option.NORMAL);
                break;
            case R.id.buy_fall_btn:
                placeOrder(2, CreateOrderDefaultParams.Option.NORMAL);
                break;
            case R.id.resting_order_btn:
                placeOrder(null, CreateOrderDefaultParams.Option.RESTING_ORDER);
                break;
            case R.id.attach_btn:
                // So the next onVisible skips loadData.
                firstLoad = true;
                QuotationOrderFormDialog.start(getContext(), attachBtn.getContractCode());
                // The listener is set through a static method after start; onSelectionComplete
                // then receives the form's hold-check choice.
                QuotationOrderFormDialog.setOrderFormListener(this);
                break;
        }
    }

    /**
     * 订单form表单的选择回调
     *
     * @param holdCheckPending 持仓的选择状态
     */
    @Override
    public void onSelectionComplete(boolean holdCheckPending) {
        // Only stored here; refreshAttachButton applies it on the next resume, showing or
        // hold-position change.
        this.holdCheckPending = holdCheckPending;
    }

    private void placeOrder(Integer side, CreateOrderDefaultParams.Option option) {
        // When not logged in, the tap goes to login and nothing is ordered.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.navigateToLogin();
            return;
        }

        if (contracts == null) return;

        // Uses the adapter selection, which onContractSelected and onContractsLoaded keep equal to
        // selectedIndex.
        final String contractCode = contracts.get(adapter.getSelectedPosition()).getContractCode();

        // skuId stays null until the detail fragment first reports an sku.
        tradePresenter.check(contractCode, com.valvidex.invest.component.trade.order.QuotationContract.CouponEvent.CREATE_ORDER,
                CreateOrderDefaultParams.builder()
                        .option(option)
                        .commodityId(contractCode)
                        .side(side)
                        .skuId(skuId)
                        .build());

        UmengEventTracker.logEventWithParam(getContext(), "detail_order_click", "option", option.name());
    }

    private void onContractSelected(View view, int position) {

        // Ignores a tap on the current item and any tap before contracts load. Because
        // selectedIndex and the adapter selection are set together, selectContract becomes a no-op
        // here when its code is already selected or not in the list.
        if (position == adapter.getSelectedPosition() || contracts == null) {
            return;
        }

        if (detailFragment != null) {
            detailFragment.refreshType = 2;
        }

        adapter.setSelectedPosition(position);

        selectedIndex = position;

        final String contractCode = contracts.get(position).getContractCode();

        // Remembered so a later onContractsLoaded re-selects this contract after sorting.
        this.contractCode = contractCode;

        attachBtn.bindContract(contractCode);

        detailFragment.loadContract(contractCode, null);

        updateUserRatio(contractCode);

        onContractChanged(contractCode);

        updateOpenTimeRemind(contractCode);

        TimingKeyMapper.recordTiming(TimingKeyMapper.timingKeyForCode(contractCode));
        UmengEventTracker.logEventWithParam(getContext(), "quote_product_click", "option", contracts.get(position).getContractName());
        EventTracker.trackWithParam("商品", "product_name", contracts.get(position).getContractName());
    }

    private void onContractChanged(String contractCode){
        // Shared by list loads, taps and indicator clicks.
        detailFragment.loadSkuList(contractCode);
    }

    /**
     * 选中相应的合约
     **/
    private void selectContractInList() {

        // Without a remembered code, selectedIndex stays as it is; a code missing from the list
        // also leaves it unchanged.
        if (contracts == null || contractCode == null) {
            return;
        }

        for (int i = 0; i < contracts.size(); i++) {
            if (contracts.get(i).getContractCode().equals(contractCode)) {
                selectedIndex = i;

                // The tab host re-attaches the views later; the list load after that scrolls.
                if (recyclerView == null) return;
                recyclerView.scrollToPosition(i);

                return;
            }
        }
    }

    public void selectContract(String contractCode, boolean openDialog) {
        // Stored first so that a list loaded later can select it too.
        this.contractCode = contractCode;
        selectContractInList();
        // A list already shown selects it as a tap does; otherwise the next list load selects it.
        if (recyclerView != null) onContractSelected(null, selectedIndex);

        // Opens the dialog with the normal option and no side, and does not make the login or
        // market-hours checks that openOrderDialog makes.
        if (openDialog) {
            final CreateOrderDefaultParams params = CreateOrderDefaultParams.builder()
                    .option(CreateOrderDefaultParams.Option.NORMAL)
                    .commodityId(this.contractCode).build();

            CreateOrderDialog.start(getContext(), params);
        }
    }

    public void openOrderDialog(String contractCode, String side) {
        // Stored before the login check, so even a refused request changes which contract the next
        // list load selects.
        this.contractCode = contractCode;

        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.navigateToLogin();
            return;
        }

        if (side == null || TextUtils.isEmpty(side)) {
            return;
        }

        // hasPermission also serves as the market-open test (updateOpenTimeRemind calls it
        // isInTradeTime). When it is false, a dialog offers the market-hours page instead of an
        // order.
        if (!CouponPermissionManager.getInstance().hasPermission(this.contractCode)) {
            new CommonDialog(getContext())
                    .setTitle("休市提示").setMessage("该商品已经休市，暂不能操作")
                    .setPositiveButton(R.string.i_know, (dialog, which) -> {
                        dialog.dismiss();
                    }).setNegativeButton(R.string.market_time, (dialog, which) -> {
                BrowserActivity.start(ApiConfig.ApiUrls.MARKET_TIME_URL, null, true);
                dialog.dismiss();
            }).show();
            return;
        }

        // side "1" maps to 1 (rise) and any other non-empty value maps to 2, so both "2" and "x"
        // open a fall order.
        final CreateOrderDefaultParams params = CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL)
                .commodityId(this.contractCode)
                .side(side.equals("1") ? 1 : 2).build();

        CreateOrderDialog.start(getContext(), params);
    }

    /**
     * 加载web页面
     **/
    private void loadWebPage(String skuId) {
        // SKU_INFO_URL is a format string whose placeholder takes the sku id.
        webFragment.loadUrl(String.format(ApiConfig.ApiUrls.SKU_INFO_URL, skuId));
    }

    private void initMagicIndicator() {
        // onIndicatorClick is passed in as the tab click handler.
        MagicIndicatorHelper.init(getContext(), magicIndicator, tabNames, this::onIndicatorClick);
    }

    private void onIndicatorClick(int position) {

        if (contracts == null) {
            return;
        }

        if (contracts != null && adapter != null) {
            // Re-requests the sku list for the adapter's current selection.
            final String contractCode = contracts.get(adapter.getSelectedPosition()).getContractCode();
            onContractChanged(contractCode);
        }
    }

    /**
     * 更新用户多空比例
     **/
    private void updateUserRatio(String contractCode) {

        // Contract codes must be numeric, because rates are keyed by an int commodityId and
        // parseInt throws NumberFormatException otherwise.
        final FollowRateInfo info = findFollowRate(Integer.parseInt(contractCode));

        if (info != null) {
            // Shown only when a rate exists for this contract.
            userRatioLayout.setVisibility(View.VISIBLE);

            applyRatioWidth(riseLineRatio, info.upPercent);
            riseUserRatio.setText(getContext().getString(R.string.user_ratio_up, info.upPercent));

            applyRatioWidth(fallLineRatio, info.downPercent);
            fallUserRatio.setText(getContext().getString(R.string.user_ratio_down, info.downPercent));
        } else {
            userRatioLayout.setVisibility(View.GONE);
        }
    }

    private void applyRatioWidth(View ratioView, int ratio){
        ViewGroup.LayoutParams params = ratioView.getLayoutParams();
        // Width is the ratio's share of the screen minus one percent of the screen: 60 on a 1080
        // px screen gives 1080 × 0.59 = 637 px.
        params.width = (int) (ScreenInfo.screenWidth * (ratio / 100f - 0.01));
        ratioView.setLayoutParams(params);
    }

    private FollowRateInfo findFollowRate(int contractCode) {
        if (followRates == null) {
            return null;
        }

        for (FollowRateInfo rate : followRates) {
            if (rate.commodityId == contractCode) {
                return rate;
            }
        }

        return null;
    }

    private void updateOpenTimeRemind(String contractCode) {

        if (detailFragment == null || contracts == null) {
            return;
        }

        TextView openTimeRemind = detailFragment.getOpenRemindTv();
        final boolean isInTradeTime = CouponPermissionManager.getInstance().hasPermission(contractCode);

        // Reads selectedIndex, not the code argument; both callers set selectedIndex to this
        // contract first. Every list element must be a CommodityPriceInfo or the cast throws.
        CommodityPriceInfo priceInfo = (CommodityPriceInfo) contracts.get(selectedIndex);

        // Outside trade time the notice shows the next trade time; otherwise it is hidden.
        if (!isInTradeTime && priceInfo != null) {
            openTimeRemind.setVisibility(View.VISIBLE);
            openTimeRemind.setText(getString(R.string.open_time_remind, priceInfo.getNextTradeTime()));
        } else {
            openTimeRemind.setVisibility(View.GONE);
        }
    }
}
