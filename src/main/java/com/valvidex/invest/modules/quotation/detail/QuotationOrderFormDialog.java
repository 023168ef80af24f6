/*
 * Shows the open positions of one contract as a bottom sheet, where the user can select some or
 * all and close them in one request. Selection changes, price events and the list reload all feed
 * updateFloatingProfit, which sums the profit of the selected rows. A successful close runs
 * onCloseOrdersSuccess: each closed row's animation ends in onItemFinished, which removes the rows
 * once all have finished. The sheet closes when every position was closed. Position-change events
 * fade closed rows out and reload the list after a delay, and the sheet finishes itself whenever
 * the reloaded list is empty.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.CloseOrderInfo;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.enums.FinishType;
import com.valvidex.invest.event.HoldPositionChangeEvent;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.PriceFormatter;
import com.valvidex.invest.views.QuotationOrderView;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.ScreenInfo;
import com.syw.base.widgets.recycler.adapter.OnCheckChangeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationOrderFormDialog extends BaseActivity implements OrderFormContract.View, OnCheckChangeListener {
    private static final String EXTRA_CONTRACT_CODE = "key_contractCode";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.select_all_btn)
    RadioButton selectAllBtn;
    @BindView(R.id.rapid_unsubscribe_btn)
    TextView rapidUnsubscribeBtn;
    @BindView(R.id.floating_profit_tv)
    TextView floatingProfitTv;
    private HoldPositionAdapter adapter;
    /**
     * Number of removal animations that have ended since the last close. onItemFinished resets it
     * to 0 once it reaches the number of closed ids.
     */
    private int finishedCount = 0;
    private String contractCode;
    private List<? extends HoldPositionInfo> holdPositions;
    /**
     * Ids from the last successful close, in the order the comma-separated result listed them.
     */
    private String[] selectedIds;
    private List<HoldPositionInfo> selectedPositions = new ArrayList<>();

    /**
     * Held statically, so one listener serves every instance until it is replaced.
     */
    private static QuotationOrderFormDialog.OrderFormListener orderFormListener;

    @Inject
    OrderSubmitPresenter orderSubmitPresenter;

    private void closeDialog() {
        finish();
    }

    /**
     * Shows the contract name and latest price. A missing price leaves the price view unchanged,
     * and it is filled in when a price event arrives.
     */
    private void refreshContractInfo() {
        ContractInfo contractInfo = ContractManager.getInstance().getContract(contractCode);
        IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(contractCode);
        String name = contractInfo != null ? contractInfo.getContractName() : null;
        productNameTv.setText(name);
        if (priceInfo != null) {
            latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
            latestPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(this, R.color.color_rise) : ContextCompat.getColor(this, R.color.color_fall));
        }
    }

    /**
     * Used at start, after the post-close delay and on a new intent. An empty result finishes the
     * sheet, since there is nothing left to close.
     */
    private void loadHoldPositions() {
        List<HoldPositionInfo> holdPositions = findHoldPositionsByContract();
        if (holdPositions.size() == 0) {
            finish();
            return;
        }

        adapter.setItems(holdPositions);
        // Selection is cleared so old selected indexes do not point at rows of the new list.
        adapter.clearSelection();
        updateFloatingProfit();
    }

    public static void setOrderFormListener(OrderFormListener listener){
        orderFormListener = listener;
    }

    public static void start(Context context, String contractCode) {
        Intent starter = new Intent(context, QuotationOrderFormDialog.class);
        // The new-task flag lets the sheet be started from a non-activity context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_CONTRACT_CODE, contractCode);
        context.startActivity(starter);
    }


    /**
     *
     * @param position 当前item的位置
     * @param delay 延迟动画档距
     */
    private void playItemAnimation(int position, int delay){
        // A row that is off screen cannot animate, so it is counted as finished at once; otherwise
        // onItemFinished would never reach the expected count.
        View v = recyclerView.getLayoutManager().findViewByPosition(position);
        if( null == v || null == recyclerView.getChildViewHolder(v) ){
            onItemFinished();
            return;
        }
        QuotationOrderView itemView = (QuotationOrderView)(recyclerView.getChildViewHolder(v).itemView);
        if(itemView != null){
            // The row view gets this dialog and a delay.
            itemView.startRemoveAnimation(this, delay);
        }else{
            onItemFinished();
        }
    }


    private void updateLatestPrice(@Nullable IPriceInfo priceInfo) {
        if (priceInfo == null) {
            return;
        }

        latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        latestPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(this, R.color.color_rise) : ContextCompat.getColor(this, R.color.color_fall));
    }

    private void fadeOutItem(int index){
        // Reloads the list 1800 ms after the close, also when the row is off screen and cannot
        // fade. bindToLifecycle keeps the reload from running after the dialog is gone.
        Observable.timer(1800, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayFinished);
        // Off-screen rows are skipped for the fade, but the reload scheduled above still runs.
        View v = recyclerView.getLayoutManager().findViewByPosition(index);
        if(v == null){
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
        if(holder == null){
            return;
        }
        QuotationOrderView itemView = (QuotationOrderView)(holder.itemView);
        if(itemView == null){
            return;
        }
        itemView.startFadeOut();
    }

    /**
     * Sums the close profit of the selected rows and updates the close button, which is clickable
     * and shows the count only while at least one row is selected.
     */
    private void updateFloatingProfit() {

        // Can run from a price event before the views and adapter are ready, so it does nothing
        // until all three exist.
        if (adapter == null || rapidUnsubscribeBtn == null || floatingProfitTv == null) {
            return;
        }

        // The total starts at 0.00, so the label shows a signed zero when nothing is selected.
        BigDecimal totalPl = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

        if (adapter.getSelectedCount() == 0) {
            rapidUnsubscribeBtn.setClickable(false);
            rapidUnsubscribeBtn.setSelected(false);
            rapidUnsubscribeBtn.setText(getString(R.string.rapid_unsubscribe));

            floatingProfitTv.setText(PriceFormatter.toSignedColoredText(this, totalPl));
        } else {

            rapidUnsubscribeBtn.setClickable(true);
            rapidUnsubscribeBtn.setSelected(true);
            rapidUnsubscribeBtn.setText(getString(R.string.rapid_unsubscribe_count, adapter.getSelectedCount()));

            for (Integer i : adapter.getSelectedPositions()) {
                HoldPositionInfo holdPositionInfo = adapter.getItem(i);
                SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());
                IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(contractCode);

                // If the SKU or price is unknown for any selected row, the method stops and leaves
                // the label as it was.
                if (skuInfo == null || priceInfo == null) {
                    return;
                }

                // Per-row profit is the direction-adjusted price difference times quantity and SKU
                // weight. A coupon position with a negative diff, such as -5, counts as 0.00
                // instead of a loss.
                BigDecimal diff = PriceFormatter.calculateDirectionalDiff(
                        holdPositionInfo.getOpenDirector(),
                        holdPositionInfo.getHoldPositionPrice(),
                        priceInfo.getLatestPrice());
                // 优惠券持仓亏损时按0计算
                BigDecimal closePl = holdPositionInfo.isCoupon() && diff.signum() < 0
                        ? BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)
                        : PriceFormatter.calculateAmount(
                                diff, holdPositionInfo.getNum(), skuInfo.getWeight()
                        );

                totalPl = totalPl.add(closePl);
            }

            floatingProfitTv.setText(PriceFormatter.toSignedColoredText(this, totalPl));
        }

    }

    /**
     * Filters the manager's positions by commodity id against contractCode. A null code gives an
     * empty list, which then finishes the sheet.
     */
    private List<HoldPositionInfo> findHoldPositionsByContract() {
        final List<HoldPositionInfo> list = new ArrayList<>();

        final List<HoldPositionInfo> positionInfos = HoldPositionManager.getInstance().getHoldPositions();
        if (contractCode != null && !positionInfos.isEmpty()) {
            for (HoldPositionInfo position : positionInfos) {
                if (position.getCommodityId().equals(contractCode)) {
                    list.add(position);
                }
            }
        }

        return list;
    }


    private void readContractCode(Intent intent) {
        contractCode = intent.getStringExtra(EXTRA_CONTRACT_CODE);
    }

    /**
     *  延时结束后刷新持仓列表
     */
    private void onDelayFinished(Long tick) throws Exception {
        loadHoldPositions();
    }



    /*
      更新item的选择状态
     */
    @Override
    public void onCheckChanged() {
        // The select-all button mirrors whether every row is selected, and the total is recomputed
        // for the new selection.
        selectAllBtn.setChecked(adapter.isAllSelected());
        updateFloatingProfit();
    }

    /**
     * The contract code must be read first, because loadHoldPositions filters by it.
     */
    @Override
    protected void initView() {
        readContractCode(getIntent());

        // 屏蔽item动画效果
        recyclerView.getItemAnimator().setChangeDuration(0L);


        // item数据加载
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HoldPositionAdapter(this);
        adapter.setOnCheckChangeListener(this);
        recyclerView.setAdapter(adapter);

        loadHoldPositions();
    }

    /**
     * Re-renders the rows after onItemFinished has removed the closed positions, and clears the
     * selection so no index refers to a removed row.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
            updateFloatingProfit();
        }
    }

    @OnClick(R.id.select_all_btn)
    void onSelectAllClick() {
        // The adapter decides whether this selects or clears every row, and the total follows.
        adapter.toggleSelectAll();
        updateFloatingProfit();
    }

    @OnClick(R.id.close_btn)
    void onCloseClick() {
        finish();
    }

    /**
     * Every close path goes through here, so the sheet always leaves with the bottom-sheet
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_bottom_dialog_in, R.anim.anim_bottom_dialog_out);
    }

    @Override
    protected void initData() {
        refreshContractInfo();
    }

    /**
     * Receives the comma-separated ids of the closed orders.
     */
    @Override
    public void onCloseOrdersSuccess(String selectIds) {
        // Split on the same comma that onViewClicked joins the ids with.
        selectedIds = selectIds.split(",");
        holdPositions = adapter.getItems();
        selectedPositions.clear();
        int holdCount = holdPositions.size();

        for (int i = 0; i < holdCount; i++) {
            // Each closed row animates in turn, 100 ms after the one before. For 3 matches the
            // delays are 0, 100 and 200 ms.
            for (String s : selectedIds) {
                HoldPositionInfo info = holdPositions.get(i);
                if (info.getHoldPositionId().equals(s)) {
                    selectedPositions.add(info);
                    playItemAnimation(i, (selectedPositions.size()-1)*100);
                }
            }
            // The outer scan stops once every id is matched, which skips the remaining rows.
            if(selectedIds.length == selectedPositions.size()){
                break;
            }
        }


        // If every listed position was closed, the listener is told and the sheet closes after the
        // animations. For 3 rows that is 800 + 300 = 1100 ms.
        if(holdPositions.size() == selectedPositions.size()){
            if(orderFormListener != null){
                orderFormListener.onSelectionComplete(true);
            }
            new Handler().postDelayed(() -> {
                closeDialog();
            }, 800 + selectedPositions.size()*100);
        }

    }


    /**
     * Counts ended removal animations. When the count equals the number of closed ids, those
     * positions are removed from the adapter's list and the rows are refreshed.
     */
    public void onItemFinished(){
        finishedCount++;
        if(finishedCount == selectedIds.length){
            holdPositions.removeAll(selectedPositions);
            refreshAdapter();
            finishedCount = 0;
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Registers for price and position events before the window is sized, and onDestroy
        // unregisters.
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setGravity(Gravity.BOTTOM);
        params.width = ScreenInfo.screenWidth;
        // The sheet sits at the bottom at full width and 60% of the screen height, so 2000 px
        // gives 1200 px.
        params.height = (int) (ScreenInfo.screenHeight * 0.6);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        // Only type 1 events carrying close info are handled. Cancelled closes are ignored, so
        // rows are not removed for an undone close.
        if (event.getType() == 1) {
            if (event.getCloseOrderInfo() != null) {
                CloseOrderInfo closingSuccessInfo = event.getCloseOrderInfo();
                // 过滤撤销平仓
                if ( null != closingSuccessInfo.getFinishType() && closingSuccessInfo.getFinishType() == FinishType.CANCEL) {
                    return;
                }
                // Every row whose position id equals the closed trade id fades out, and each match
                // also schedules its own reload.
                List<? extends HoldPositionInfo> list = adapter.getItems();
                if (list != null && list.size() > 0) {
                    // 遍历找出所有平仓的订单
                    for (int i = 0; i < list.size(); i++) {
                        HoldPositionInfo holdPositionInfo = list.get(i);
                        if (closingSuccessInfo.getTradeId().equals(holdPositionInfo.getHoldPositionId())) {
                            fadeOutItem(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * The sheet can be reused with a new intent, so the contract code is read again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The name, price and positions follow the new contract code.
        readContractCode(intent);
        refreshContractInfo();
        loadHoldPositions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent priceChangeEvent) {
        // Price events for other contracts are dropped, so only this contract updates the price
        // and the total.
        if (contractCode == null || priceChangeEvent == null) {
            return;
        }
        if (!contractCode.equals(priceChangeEvent.getPriceInfo().getContractCode())) {
            return;
        }
        updateLatestPrice(priceChangeEvent.getPriceInfo());
        updateFloatingProfit();
    }

    /**
     * Joins the selected position ids with commas, for example "a,b,c", and sends them in one
     * close request.
     */
    @OnClick(R.id.rapid_unsubscribe_btn)
    public void onViewClicked() {
        StringBuilder sb = new StringBuilder();
        List<Integer> selectedList = adapter.getSelectedPositions();
        for (int i = 0; i < selectedList.size(); i++) {
            HoldPositionInfo info = adapter.getItem(selectedList.get(i));
            sb.append(info.getHoldPositionId());
            if(i != selectedList.size()-1){
                sb.append(",");
            }
        }
        orderSubmitPresenter.closeOrders(sb.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quotation_order_form_dialog_layout;
    }

    /**
     * Told with true when a close removed every position of the contract, just before the sheet
     * closes.
     */
    public interface OrderFormListener {
        void onSelectionComplete(boolean isCompleted);
    }
}
