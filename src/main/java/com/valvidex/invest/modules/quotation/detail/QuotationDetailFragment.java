/*
 * Drives the quotation detail screen on top of BaseQuotationFragment, filling its hooks for the
 * chart period list, the main and slave charts, and the price header and info views. A horizontal
 * row of SKUs lets the user pick a spec. loadSkuList fetches the list, setupOrderTypes builds the
 * row and restores a stored choice, and onSkuSelected handles later taps, with selectedIndex
 * shared by all three. Each SKU change updates the new header view and is passed to the
 * SkuChangeListener. setSkuChangeListener must therefore be called before loadSkuList, or the
 * first selection is not reported.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.enums.PeriodType;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.quotation.detail.base.BaseQuotationFragment;
import com.valvidex.invest.modules.quotation.detail.land.QuotationDetailLandActivity;
import com.valvidex.invest.modules.trade.order.create.ShopTypeAdapter;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.views.NewQuotationHeaderView;
import com.valvidex.invest.views.QuotationHeaderView;
import com.valvidex.invest.views.QuotationInfoView;
import com.syw.base.utils.storage.SpUtils;
import com.syw.chart.view.IMainChartInterface;
import com.syw.chart.view.ISlaveChartInterface;
import com.syw.chart.view.QuotationSlaveChartFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotationDetailFragment extends BaseQuotationFragment {

    /**
     * Request code passed to the landscape chart activity when the full-screen button opens it.
     */
    private static final int REQUEST_CODE = 100;

    @BindView(R.id.quotation_header_view)
    QuotationHeaderView quotationHeaderView;
    @BindView(R.id.quotation_new_header_view)
    NewQuotationHeaderView newQuotationHeaderView;
    @BindView(R.id.quotation_info_view)
    QuotationInfoView quotationInfoView;
    @BindView(R.id.fullscreen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.goods_detail_btn)
    ImageView goodsDetailBtn;
    @BindView(R.id.chart_layout)
    View chartLayout;
    @BindView(R.id.open_remind_tv)
    TextView openRemindTv;

    private ShopTypeAdapter adapter;

    @BindView(R.id.order_type_rv)
    RecyclerView orderTypeRv;

    /**
     * Index of the chosen SKU in skuList. It starts at 2, is lowered by loadSkuList for short
     * lists and set by setupOrderTypes and onSkuSelected, and is -1 when there is no SKU.
     */
    public int selectedIndex = 2;
    private SkuChangeListener skuChangeListener; // 规格切换回调
    public List<SkuInfo> skuList; // 规格数据

    public interface SkuChangeListener {
        void onSkuChanged(String skuId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_detail;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Rebuilds the list in place. It is cleared first, so calling it again never leaves duplicate
     * periods.
     */
    @Override
    protected void initPeriodTypes(List<PeriodType> periods) {
        periods.clear();
        // With showAllPeriods the user gets 8 periods from 1 minute to 1 day; otherwise 5, using a
        // 60-minute period in place of the 1, 30 and 240 minute ones.
        if (showAllPeriods) {
            periods.add(PeriodType.T_LINE);
            periods.add(PeriodType.MIN1);
            periods.add(PeriodType.MIN5);
            periods.add(PeriodType.MIN15);
            periods.add(PeriodType.MIN30);
            periods.add(PeriodType.HOUR1);
            periods.add(PeriodType.HOUR4);
            periods.add(PeriodType.DAY1);
        } else {
            periods.add(PeriodType.T_LINE);
            periods.add(PeriodType.MIN5);
            periods.add(PeriodType.MIN15);
            periods.add(PeriodType.MIN60);
            periods.add(PeriodType.DAY1);
        }
    }

    /**
     * The main chart uses the same chart fragment type, params and listener as the slave charts,
     * so both report chart events back to this fragment.
     */
    @Override
    protected IMainChartInterface createMainChart() {
        IMainChartInterface fragment = QuotationSlaveChartFragment.newInstance();
        fragment.setChartParams(getChartParams());
        fragment.setOnChartListener(this);
        return fragment;
    }

    @Override
    protected void initSlaveChart(ISlaveChartInterface chartInterface) {
        chartInterface.setChartParams(getChartParams());
        chartInterface.setOnChartListener(this);
    }

    /**
     * Every price update goes to all three views whether or not dataChanged is set.
     */
    @Override
    protected void onPriceInfoUpdate(ContractPriceInfo contractPriceInfo, boolean dataChanged) {
        quotationHeaderView.setPriceInfo(contractPriceInfo);
        quotationInfoView.setPriceInfo(contractPriceInfo);
        // 实时行情展示
        newQuotationHeaderView.setPriceInfo(contractPriceInfo);
    }

    @Override
    protected void resetQuotationViews() {
        quotationHeaderView.reset();
        // 实时行情展示
        newQuotationHeaderView.reset();
        quotationInfoView.reset();
    }

    /**
     * Builds the SKU row for the current contract and chooses the starting index. It only marks
     * and scrolls to that row; the header view and listener are updated by the caller.
     */
    private void setupOrderTypes(@NonNull List<SkuInfo> skuList) {
        orderTypeRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new ShopTypeAdapter(getContext(), ContractManager.getInstance().getContract(contractCode));
        adapter.setOnItemSelectListener(pos -> {
            onSkuSelected(pos);
        });
        orderTypeRv.setAdapter(adapter);
        adapter.setData(skuList);

        // 当前选择的SKU
        String selectedSku = SpUtils.getString(commodityId + "sku", "");
        // Looks for the SKU id stored under commodityId plus "sku". For a 4-item list whose stored
        // id matches item 3, selectedIndex becomes 3. With no match, or an empty stored id, the
        // incoming value is kept.
        for (int i = 0; i < skuList.size(); i++) {
            if (!selectedSku.isEmpty() && selectedSku.equals(skuList.get(i).getSkuId())) {
                selectedIndex = i;
                break;
            }
        }

        // An index outside the list falls back to the first item, or to -1 when the list is empty.
        // For example, 2 with a 1-item list becomes 0.
        if (skuList.size() <= selectedIndex || selectedIndex < 0) {
            selectedIndex = skuList.size() > 0 ? 0 : -1;
        }

        // With an empty list nothing is marked as selected.
        if (selectedIndex >= 0) {
            adapter.setSelectedPosition(selectedIndex);
            orderTypeRv.scrollToPosition(selectedIndex);
        }
    }

    /**
     * Runs on a tap in the SKU row. The position becomes the shared selectedIndex before the
     * header, listener and tracking read it.
     */
    private void onSkuSelected(int position) {
        selectedIndex = position;

        // Without SKU data only the index changes, and no view update or event is sent.
        if (null != skuList && skuList.size() > 0) {
            // 更新合约展示
            newQuotationHeaderView.setSkuInfo(skuList.get(selectedIndex));

            // 更新订单交易页
            if (null != skuChangeListener) {
                skuChangeListener.onSkuChanged(skuList.get(selectedIndex).getSkuId());
            }

            // 埋点描述：Key SKU 维度的名称
            // string skuName：SKU的名称
            Map<String, String> params = new HashMap<>();

            params.put("shopName", skuList.get(selectedIndex).getShopName());
            UmengEventTracker.logEventWithParams(getContext(), "trade_product_sku_click", params);
            // The timing key is built from the SKU's commodity id and its position in the row.
            TimingKeyMapper.recordTiming(TimingKeyMapper.skuTimingKey(skuList.get(position).getCommodityId(), position));
            EventTracker.trackWithParam("SKU", "skuName", skuList.get(selectedIndex).getShopName());
        }
    }

    public static QuotationDetailFragment newInstance() {
        return new QuotationDetailFragment();
    }

    public NewQuotationHeaderView getNewQuotationHeaderView() {
        return newQuotationHeaderView;
    }

    public TextView getOpenRemindTv() {
        return openRemindTv;
    }

    public QuotationHeaderView getQuotationHeaderView() {
        return quotationHeaderView;
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.fullscreen_btn, R.id.goods_detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fullscreen_btn:
                // 全屏行情
                QuotationDetailLandActivity.start(getActivity(), REQUEST_CODE, commodityId, chartType, chartPeriod);
                UmengEventTracker.logEvent(getContext(), "detail_full_screen_click");
                break;
            case R.id.goods_detail_btn:
                // The commodity id is filled into the goods-detail URL pattern, and the page opens
                // in the in-app browser.
                String specificUrl = String.format(ApiConfig.ApiUrls.GOODS_DETAIL_URL, commodityId);
                BrowserActivity.start(specificUrl, null, true);
                break;
            default:

                break;
        }
    }

    /**
     * A non-null code hides the goods-detail button; null shows it.
     */
    public void updateGoodsDetailButton(String code) {
        if (code != null) {
            goodsDetailBtn.setVisibility(View.GONE);
        } else {
            goodsDetailBtn.setVisibility(View.VISIBLE);
        }
    }

    public void hideFullScreenButton() {
        fullScreenBtn.setVisibility(View.GONE);
    }

    public void setSkuChangeListener(SkuChangeListener listener) {
        this.skuChangeListener = listener;
    }

    /**
     * Loads the SKUs for a commodity and applies the first selection. With fewer than 3 SKUs the
     * default index 2 is lowered to the last item, so 2 SKUs start at index 1 and 0 SKUs at -1.
     * setupOrderTypes may then replace this with the stored choice.
     */
    public void loadSkuList(String commodityId) {
        skuList = SkuManager.getInstance().getSkuList(commodityId, null, null);
        if (skuList.size() < 3) {
            selectedIndex = skuList.size() - 1;
        }
        setupOrderTypes(skuList);

        // Only a valid index is pushed to the header and the listener, so an empty list reports
        // nothing.
        if (null != newQuotationHeaderView && selectedIndex >= 0) {
            newQuotationHeaderView.setSkuInfo(skuList.get(selectedIndex));

            if (null != skuChangeListener) {
                skuChangeListener.onSkuChanged(skuList.get(selectedIndex).getSkuId());
            }
        }
    }

    /**
     * The guide page differs for logged-in and logged-out users, and the choice is made at click
     * time.
     */
    @Override
    public void onEarnGuideClick() {
        // 赚米攻略
        boolean isLogin = UserManager.getInstance().isLogin();
        String url = isLogin ? ApiConfig.ApiUrls.EARN_GUIDE_LOGIN_URL : ApiConfig.ApiUrls.EARN_GUIDE_URL;
        BrowserActivity.start(url, null, true);

        UmengEventTracker.logEvent(getContext(), "detail_earn_guide_click");
    }
}
