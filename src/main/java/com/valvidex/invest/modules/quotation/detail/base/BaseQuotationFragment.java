/*
 * Base for quotation-detail screens of one contract. It attaches the subclass's main chart, builds
 * one tab per period, and loads that period's candle closes into the chart. It then follows live
 * quotes of the same contract. loadContract sets the contract and triggers a price update and a
 * chart load. Tabs and switchPanel reload the chart, and PriceChangeEvent, received only between
 * onStart and onStop, refreshes the prices and the last chart point. Chart responses are dropped
 * if the contract changed while they were loading.
 */
package com.valvidex.invest.modules.quotation.detail.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.enums.PeriodType;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.QuotationApi;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.beans.KlineInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.syw.base.app.BaseFragment;
import com.syw.chart.listener.ChartTouchListener;
import com.syw.chart.listener.OnChartListener;
import com.syw.chart.view.ChartParams;
import com.syw.chart.view.IMainChartInterface;
import com.syw.chart.view.ISlaveChartInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Quotation detail of one contract: the subclass's price views, the chart of the chosen period
 * (prices of its candles from the server, the latest quote moving the last point) and the period
 * tabs. New quotes of the contract arrive as PriceChangeEvent.
 */
public abstract class BaseQuotationFragment extends BaseFragment implements OnChartListener {
    /**
     * The number of candles asked of getKline on every chart load.
     */
    private static final int CANDLE_COUNT = 60;

    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.period_layout)
    LinearLayout periodLayout;

    /** 2 while a contract picked by the user loads: its views are cleared first. */
    public int refreshType;

    public boolean showAllPeriods;
    protected String contractCode;
    protected String commodityId;
    public String chartType;
    public PeriodType chartPeriod = PeriodType.T_LINE;

    private final List<PeriodType> periods = new ArrayList<>();
    private final ChartParams chartParams = new ChartParams();
    private IMainChartInterface mainChart;
    private ChartTouchListener chartTouchListener;
    private PanelChangeListener panelChangeListener;
    private ContractSwitchListener contractSwitchListener;
    /**
     * The last quote applied; updatePrice compares against it to tell the subclass whether the
     * price moved.
     */
    private IPriceInfo lastPrice;
    /**
     * Starts empty, so quotes that arrive before the first chart load leave the chart alone.
     */
    private float[] prices = new float[0];

    public interface PanelChangeListener {
        void onPanelChanged(String type);
    }

    public interface ContractSwitchListener {
        void onContractSwitched(ContractPriceInfo priceInfo, boolean isAlias);
    }

    protected abstract void initPeriodTypes(List<PeriodType> periods);

    protected abstract IMainChartInterface createMainChart();

    protected abstract void onPriceInfoUpdate(ContractPriceInfo contractPriceInfo, boolean dataChanged);

    protected abstract void resetQuotationViews();

    protected void initSlaveChart(ISlaveChartInterface chartInterface) {
    }

    protected ChartParams getChartParams() {
        return chartParams;
    }

    @Override
    protected void initView() {
        // createMainChart must return a Fragment, because it is cast for the transaction below. A
        // touch listener stored earlier is applied before the chart is attached.
        mainChart = createMainChart();
        mainChart.setChartTouchListener(chartTouchListener);
        getChildFragmentManager().beginTransaction().replace(R.id.chart_layout, (Fragment) mainChart).commitNow();
        initPeriodTypes(periods);
        // Tab labels are taken by enum ordinal, so the string array must list names in PeriodType
        // declaration order.
        String[] names = getResources().getStringArray(R.array.quotation_periods);
        for (PeriodType period : periods) {
            TextView tab = new TextView(getContext());
            tab.setText(names[period.ordinal()]);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> selectPeriod(period));
            periodLayout.addView(tab);
        }
        // If the current period is not offered, the first one is chosen. An empty periods list
        // from initPeriodTypes throws here.
        if (!periods.contains(chartPeriod)) {
            chartPeriod = periods.get(0);
        }
        showPeriodTabs();
        // Replays a loadContract that arrived before the view existed. The alias is not kept, so
        // this call passes null.
        if (contractCode != null) {
            loadContract(contractCode, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void loadContract(String contractCode, String alias) {
        this.contractCode = contractCode;
        // Both fields get the same code: loadChart requests by commodityId, while quote events are
        // matched on contractCode.
        this.commodityId = contractCode;
        // Before the view exists only the codes are stored; initView loads them later.
        if (getView() == null) {
            return;
        }
        if (refreshType == 2) {
            resetQuotationViews();
            // Reset after one use, so only the next load clears the views.
            refreshType = 0;
        }
        // Cleared so the first quote of the new contract always counts as changed.
        lastPrice = null;
        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(contractCode);
        if (priceInfo != null) {
            updatePrice(priceInfo);
        }
        if (contractSwitchListener != null) {
            // priceInfo is null when PriceManager has no quote yet, and the listener then receives
            // null. A non-null quote must be a ContractPriceInfo for the cast.
            contractSwitchListener.onContractSwitched((ContractPriceInfo) priceInfo, alias != null);
        }
        loadChart();
    }

    public void switchPanel(String type) {
        chartType = type;
        loadChart();
    }

    public void onEarnGuideClick() {
    }

    @OnClick(R.id.earn_guide_tv)
    void onEarnGuideViewClicked() {
        onEarnGuideClick();
    }

    public View getTopLayout() {
        return topLayout;
    }

    public View getBottomLayout() {
        return bottomLayout;
    }

    public void setChartTouchListener(ChartTouchListener listener) {
        // Stored so a listener set before initView is applied when the chart is created; after
        // that it goes to the chart directly.
        chartTouchListener = listener;
        if (mainChart != null) {
            mainChart.setChartTouchListener(listener);
        }
    }

    public void setPanelChangeListener(PanelChangeListener listener) {
        panelChangeListener = listener;
    }

    public void setContractSwitchListener(ContractSwitchListener listener) {
        contractSwitchListener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChangeEvent(PriceChangeEvent event) {
        // Quotes for other contracts are ignored.
        if (contractCode != null && contractCode.equals(event.getPriceInfo().getContractCode())) {
            updatePrice(event.getPriceInfo());
            if (prices.length > 0) {
                // Only the newest candle follows the live price. With 60 closes loaded, a quote of
                // 1.25 sets prices[59] to 1.25 and redraws.
                prices[prices.length - 1] = event.getPriceInfo().getLatestPrice().floatValue();
                mainChart.setPrices(prices);
            }
        }
    }

    private void updatePrice(IPriceInfo priceInfo) {
        // The first quote after a load, when lastPrice is null, is always reported as changed.
        // After that, the flag is true only when compareTo finds the latest price different.
        boolean changed = lastPrice == null || lastPrice.getLatestPrice().compareTo(priceInfo.getLatestPrice()) != 0;
        lastPrice = priceInfo;
        onPriceInfoUpdate((ContractPriceInfo) priceInfo, changed);
    }

    private void selectPeriod(PeriodType period) {
        chartPeriod = period;
        // Recolors the tabs before reloading, so the chosen tab is highlighted while its candles
        // load.
        showPeriodTabs();
        loadChart();
    }

    private void showPeriodTabs() {
        // Assumes child i of periodLayout is the tab for periods.get(i), as initView adds them in
        // that order.
        for (int i = 0; i < periods.size(); i++) {
            ((TextView) periodLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    periods.get(i) == chartPeriod ? R.color.color_main : R.color.color_333));
        }
    }

    /** The candles of the chosen period; the time line draws one-minute candles. */
    private void loadChart() {
        // Nothing is loaded before a code is set or before initView has built the chart.
        if (commodityId == null || mainChart == null) {
            return;
        }
        final String code = commodityId;
        ApiConfig.create(QuotationApi.class).getKline(code, seconds(chartPeriod), CANDLE_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<KlineInfo>>() {
                    @Override
                    public void onSuccess(List<KlineInfo> data) {
                        // The code is captured when the request starts. If the user switched from
                        // A to B before A's candles arrived, A's response is dropped.
                        if (!code.equals(commodityId)) {
                            return;
                        }
                        // One close per candle, in the server's order; the last entry is the one
                        // live quotes overwrite.
                        prices = new float[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            prices[i] = data.get(i).getClose().floatValue();
                        }
                        mainChart.setPrices(prices);
                    }

                    // On failure the previous prices and chart stay as they were.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Converts a period to its candle length in seconds: MIN15 gives 15 × 60 = 900. MIN60 and
     * HOUR1 share 3600, and every period not listed falls back to 60.
     */
    private static int seconds(PeriodType period) {
        switch (period) {
            case MIN5:
                return 300;
            case MIN15:
                return 900;
            case MIN30:
                return 1800;
            case MIN60:
            case HOUR1:
                return 3600;
            case HOUR4:
                return 14400;
            case DAY1:
                return 86400;
            default:
                return 60;
        }
    }
}
