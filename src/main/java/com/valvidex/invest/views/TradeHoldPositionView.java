/*
 * Shows one open trading position as a card. setHoldPosition stores the position, looks up its sku
 * and contract, fills the static texts and stop percentages, then calls updatePrice with the
 * cached quote. While the view is attached to a window it is registered on the default EventBus.
 * onPriceChange re-runs updatePrice for quotes whose contract code matches the position's
 * commodity id, refreshing latest price, point change, floating profit or loss and return rate.
 * Clicks go through onViewClicked and are ignored until both setHoldPosition and
 * setOnActionListener have been called.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.net.ApiConfig.ApiUrls;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.utils.glide.GlideHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeHoldPositionView extends ConstraintLayout {
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.float_profit_tv)
    TextView floatProfitTv;
    @BindView(R.id.open_position_price_tv)
    TextView openPositionPriceTv;
    @BindView(R.id.change_amount_tv)
    TextView changeAmountTv;
    @BindView(R.id.change_rate_tv)
    TextView changeRateTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.loss_tv)
    TextView lossTv;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.late_fee_tv)
    TextView lateFeeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;
    @BindView(R.id.hold_detail_layout)
    ConstraintLayout holdDetailLayout;
    @BindView(R.id.use_coupon_tv)
    TextView useCouponTv;
    @BindView(R.id.iv_sku_image)
    ImageView ivShopPhoto;
    @BindView(R.id.sku_name_tv)
    TextView tvShopName;
    @BindView(R.id.tv_order_pick_up)
    TextView tvPickUp;

    /**
     * Loaded once in initView and swapped onto unfoldTv by toggleHoldDetail.
     */
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * Null until setHoldPosition runs; onPriceChange, updatePrice and onViewClicked all return
     * early while it is null.
     */
    private HoldPositionInfo holdPositionInfo;

    /**
     * Lookups by the position's sku and commodity ids, either of which may be null. Each figure
     * that depends on a missing lookup is skipped or blanked.
     */
    @Nullable
    private SkuInfo skuInfo;
    @Nullable
    private ContractInfo contractInfo;

    private OnActionListener actionListener;
    /**
     * The constructor's context, used for the string and color lookups in the text and price
     * updates.
     */
    private Context context;

    public TradeHoldPositionView(Context context) {
        this(context, null);
    }

    public TradeHoldPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeHoldPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Inflates the card layout into this view and then binds the annotated fields; binding must
     * follow inflation because it finds the children by id. It also gives the card full width,
     * wrapped height and a rounded white background.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_trade_hold_position, this);
        ButterKnife.bind(this);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.corner_white);
        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_top);
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down);
    }



    /**
     * Expands the detail panel only when it is GONE, showing the up arrow and the collapse label.
     * Any other visibility, INVISIBLE included, collapses it to GONE with the down arrow. The 4
     * passed to setCompoundDrawablePadding is in pixels.
     */
    private void toggleHoldDetail() {

        if (holdDetailLayout.getVisibility() == GONE) {
            holdDetailLayout.setVisibility(VISIBLE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.pucker);
        } else {
            holdDetailLayout.setVisibility(GONE);
            unfoldTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            unfoldTv.setCompoundDrawablePadding(4);
            unfoldTv.setText(R.string.unfold);
        }
    }

    /**
     * Runs only when both a quote and a position exist. The price color follows the quote's own
     * rise flag, while the point and rate colors follow their computed signs.
     */
    private void updatePrice(@Nullable IPriceInfo priceInfo) {
        if (priceInfo != null && holdPositionInfo != null) {
            latestPriceTv.setText("当前价" + priceInfo.getLatestPriceDisplay());
            latestPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(context, R.color.color_EB5455) :
                    ContextCompat.getColor(context, R.color.color_06BF9B));

            //计算涨跌点数
            if (contractInfo != null) {
                // The point change is the price gap divided by the contract's minimum price unit,
                // truncated toward zero. Latest 100.57, open 100.00 and unit 0.1 give 5.7, shown
                // as +5点; a gap of -5.7 gives -5. Zero gets no plus sign but the rise color.
                int point = priceInfo.getLatestPrice().subtract(holdPositionInfo.getHoldPositionPrice()).divide(contractInfo.getMinPriceUnit(),
                        0, RoundingMode.DOWN).intValue();
                String pointText = (point > 0 ? "+" : "") + point + "点";
                changeAmountTv.setText(context.getString(R.string.float_point_tag, pointText));
                changeAmountTv.setTextColor(ContextCompat.getColor(getContext(), point >= 0 ? R.color.color_EB5455 : R.color.color_06BF9B));
            }

            if (skuInfo != null) {
                // 实时浮亏/盈（单位：元）
                BigDecimal realTimeDirectionalDifference = PriceFormatter.calculateDirectionalDiff(holdPositionInfo.getOpenDirector(),
                        holdPositionInfo.getHoldPositionPrice(), priceInfo.getLatestPrice());
                //使用代金券交易时，亏损金额显示为0
                BigDecimal realTimeAmount;
                // Only a losing coupon position is shown as 0.00. A coupon position in profit and
                // every non-coupon position show the computed amount.
                if (holdPositionInfo.isCoupon() && realTimeDirectionalDifference.signum() < 0){
                    realTimeAmount = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
                }else {
                    realTimeAmount = PriceFormatter.calculateAmount(realTimeDirectionalDifference, holdPositionInfo.getNum(), skuInfo.getWeight());
                }
                floatProfitTv.setText(PriceFormatter.toYuanColoredText(getContext(), realTimeAmount));

                // 实时收益率
                BigDecimal totalPrePay = skuInfo.getPrePay().multiply(new BigDecimal(holdPositionInfo.getNum()));
                // The rate uses the uncapped amount, so a losing coupon position still shows a
                // negative rate while the amount above reads 0.00. It divides by prepay times
                // quantity to 4 places: an amount of 12 with prepay 100 and 2 units is 12 / 200 =
                // 0.0600. A zero prepay or quantity makes divide throw ArithmeticException.
                BigDecimal changeRate = PriceFormatter
                        .calculateAmount(realTimeDirectionalDifference, holdPositionInfo.getNum(), skuInfo.getWeight())
                        .divide(totalPrePay, 4, RoundingMode.HALF_UP);
                changeRateTv.setText(context.getString(R.string.home_gain_profit_rate, PriceFormatter.formatPercent(changeRate)));
                // A rate of zero counts as a rise for both the text color and the background.
                changeRateTv.setTextColor(ContextCompat.getColor(getContext(), changeRate.signum() < 0 ? R.color.color_06BF9B : R.color.color_EB5455));
                changeRateTv.setBackgroundResource(changeRate.signum() >= 0 ? R.drawable.bg_profotability_round_rise : R.drawable.bg_profotability_round_down);
            }
        }
    }


    /**
     * Registration follows attachment, so quotes arrive only while the card is attached, and
     * unregistering on detach drops the bus's reference to it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so updatePrice can touch the views directly. Quotes for other
     * contracts are skipped by comparing the position's commodity id with the quote's contract
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        if (holdPositionInfo == null || event == null) {
            return;
        }
        if (holdPositionInfo.getCommodityId().equals(event.getPriceInfo().getContractCode())) {
            updatePrice(event.getPriceInfo());
        }
    }

    /**
     * Does nothing until both a listener and a position are set, so even the expand toggle is
     * inert before setOnActionListener.
     */
    @OnClick({R.id.unfold_tv, R.id.modify_order_btn, R.id.close_position_btn, R.id.continue_ordering_btn, R.id.tv_order_pick_up})
    public void onViewClicked(View view) {
        if (actionListener != null && holdPositionInfo != null) {
            switch (view.getId()) {
                case R.id.unfold_tv:
                    //展开折叠
                    toggleHoldDetail();

                    break;
                case R.id.modify_order_btn:
                    //修改委托
                    if (holdPositionInfo.isSetTp()){
                        actionListener.onModifyOrder(holdPositionInfo);
                    }else {
                        ToastUtils.show("暂不支持代金券下单修改止盈止损");
                    }
                    UmengEventTracker.logEvent(getContext(), "trade_hold_order_edit_click");
                    break;
                case R.id.close_position_btn:
                    //平仓
                    actionListener.onClosePosition(holdPositionInfo);
                    UmengEventTracker.logEvent(getContext(), "trade_hold_order_close_click");
                    break;
                case R.id.continue_ordering_btn:
                    //补仓
                    actionListener.onContinueOrdering(holdPositionInfo);
                    UmengEventTracker.logEventWithParam(getContext(), "trade_hold_order_again_click", "commodityId", holdPositionInfo.getCommodityId());
                    EventTracker.trackWithParam("持仓-继续订购", "commodity_id", holdPositionInfo.getCommodityId());
                    break;
                case R.id.tv_order_pick_up:
                    //我要自提
                    BrowserActivity.start(String.format(ApiUrls.ORDER_PICK_UP_URL, holdPositionInfo.getHoldPositionId()), null, true);
                    UmengEventTracker.logEventWithParam(getContext(), "trade_hold_order_pick_click", "commodityId", holdPositionInfo.getCommodityId());

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The position must be non-null, since its ids are read at once. Calling this again replaces
     * the position and redoes every lookup and text.
     */
    public void setHoldPosition(HoldPositionInfo holdPositionInfo) {
        this.holdPositionInfo = holdPositionInfo;
        this.skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());
        this.contractInfo = ContractManager.getInstance().getContract(holdPositionInfo.getCommodityId());
        // Passing null to setText leaves the field empty when the contract or sku is unknown.
        productNameTv.setText(contractInfo != null ? contractInfo.getContractName() : null);
        priceNumTv.setText(skuInfo != null ? context.getResources().getString(R.string.home_follow_price_num,
                skuInfo.getPrePay().stripTrailingZeros().toPlainString(),
                holdPositionInfo.getNum()) : null);
        // The pick-up action is offered only when the sku is known and deliverable.
        tvPickUp.setVisibility(skuInfo != null && skuInfo.getCanDeliver() ? VISIBLE : GONE);
        sideTv.setText(PriceFormatter.getBuyDirectionText(getContext(), holdPositionInfo.getOpenDirector()));
        // The side label's background level comes from the direction index. Direction 1 gets the
        // rise color and every other value gets the fall color.
        sideTv.getBackground().setLevel(PriceFormatter.directionToIndex(holdPositionInfo.getOpenDirector()));
        sideTv.setTextColor(getResources().getColor(holdPositionInfo.getOpenDirector() == 1 ?
                R.color.color_EB5455 : R.color.color_06BF9B));
        useCouponTv.setVisibility(holdPositionInfo.isCoupon() ? VISIBLE : GONE);
        // The thumbnail is center-cropped before its corners are rounded, so the rounding applies
        // to the cropped frame.
        if (skuInfo != null) {
            // 设置商家名称/头像
            // 设置缩略图
            GlideHelper.with(this)
                    .load(skuInfo.getIconUrl())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))
                    ))
                    .into(ivShopPhoto);
            tvShopName.setText(skuInfo.getShopName());
        }

        // With a known contract the open price is cut to the contract's quote decimals, rounding
        // down, so 123.456 with 2 places shows 123.45. Without a contract the full plain value is
        // shown.
        openPositionPriceTv.setText(contractInfo != null ? context.getResources().getString(R.string.open_position_price_money, holdPositionInfo
                .getHoldPositionPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN)) :
                context.getResources().getString(R.string.open_position_price_money, holdPositionInfo
                        .getHoldPositionPrice().toPlainString()));
        feeTv.setText(context.getResources().getString(R.string.fee_price, holdPositionInfo.getCommissionAmount().toPlainString()));
        //使用代金券的订单，延迟费显示为 使用代金券
        if (holdPositionInfo.isCoupon()) {
            lateFeeTv.setText(context.getResources().getString(R.string.late_fee_coupon));
        } else {
            lateFeeTv.setText(context.getResources().getString(R.string.late_fee_price, holdPositionInfo.getLateFee().toPlainString()));
        }

        // The order time is shown as month/day and 24-hour time behind a fixed label.
        timeTv.setText("下单时间:" + DateFormat.format("MM/dd HH:mm", holdPositionInfo.getOpenDate()));


        // Both stop percentages need the contract's price unit and the sku's limits, weight and
        // prepay; if either lookup is missing, both fields are blanked.
        if (contractInfo != null && skuInfo != null) {
            // 最小价格单位
            BigDecimal contractMinPriceUnit = contractInfo.getMinPriceUnit();
            // 交易所止損點數下限
            BigDecimal minStopPoint = skuInfo.getLossLimit().divide(contractMinPriceUnit, 0, RoundingMode.DOWN);
            // 交易所止損默認點數
            BigDecimal defaultStopPoint = skuInfo.getExchangeDefaultLoss().divide(contractMinPriceUnit, 0, RoundingMode.DOWN);
            // 设置价
            BigDecimal slPrice = holdPositionInfo.getSlPrice();
            // 开仓价
            BigDecimal holdPrice = holdPositionInfo.getHoldPositionPrice();
            // Gap between the stop-loss price and the open price in price units, never negative.
            // While the gap does not exceed minStopPoint it is used as the point count, otherwise
            // (or with no stop-loss set) defaultStopPoint; BigDecimal.compareTo returns -1/0/1, so != 1 means <=.
            BigDecimal price = slPrice == null ? null : slPrice.subtract(holdPrice).abs().divide(contractMinPriceUnit, 0, RoundingMode.DOWN);
            BigDecimal point = price != null && price.compareTo(minStopPoint) != 1 ? price : defaultStopPoint;
            // Percent of prepay, rounded to 4 places: unit 0.01, point 50, weight 1, prePay 100
            // gives 0.5, 0.0050, 0.5000, shown as "0.5".
            BigDecimal value = contractInfo.getMinPriceUnit()
                    .multiply(point)
                    .multiply(skuInfo.getWeight())
                    .divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100))
                    .stripTrailingZeros();
            // toPlainString keeps a stripped whole number such as 100 as "100" instead of "1E+2".
            lossTv.setText(getResources().getString(R.string.value_percentage, value.toPlainString()));


            // 最小价格单位
            BigDecimal contractMinPriceUnitProfit = contractInfo.getMinPriceUnit();
            // 交易所止盈點數下限
            BigDecimal minStopPointProfit = skuInfo.getProfitLimit().divide(contractMinPriceUnitProfit, 0, RoundingMode.DOWN);
            // 交易所止盈默認點數
            BigDecimal defaultStopPointProfit = skuInfo.getExchangeDefaultProfit().divide(contractMinPriceUnitProfit, 0, RoundingMode.DOWN);
            // 设置价
            BigDecimal tpPriceProfit = holdPositionInfo.getTpPrice();

            // Same rule as the stop-loss, applied to the take-profit price. Take-profit 101.5,
            // open 100 and unit 0.1 give 15. A profit limit of 3 gives a floor of 30, and since 15
            // does not exceed 30 it is used as the point count.
            BigDecimal priceProfit = tpPriceProfit == null ? null : tpPriceProfit.subtract(holdPrice).abs().divide(contractMinPriceUnitProfit, 0, RoundingMode.DOWN);
            BigDecimal pointProfit = priceProfit != null && priceProfit.compareTo(minStopPointProfit) != 1 ? priceProfit : defaultStopPointProfit;
            // Continuing the example with weight 2 and prepay 50: 0.1 × 15 × 2 = 3, divided by 50
            // is 0.0600, times 100 is 6, shown as 6.
            BigDecimal valueProfit = contractInfo.getMinPriceUnit()
                    .multiply(pointProfit)
                    .multiply(skuInfo.getWeight())
                    .divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(100))
                    .stripTrailingZeros();
            profitTv.setText(getResources().getString(R.string.value_percentage, valueProfit.toPlainString()));
        } else {
            lossTv.setText(null);
            profitTv.setText(null);
        }
        // Fills the live fields from the cached quote at once instead of waiting for the next
        // price event. A null quote leaves them as they were.
        updatePrice(PriceManager.getInstance().getPriceInfo(holdPositionInfo.getCommodityId()));
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    /**
     * Callbacks that onViewClicked invokes with the current position. The expand and pick-up
     * actions are handled inside the view instead.
     */
    public interface OnActionListener {
        void onPositionAction(HoldPositionInfo holdPositionInfo);

        void onModifyOrder(HoldPositionInfo holdPositionInfo);

        void onClosePosition(HoldPositionInfo holdPositionInfo);

        void onContinueOrdering(HoldPositionInfo holdPositionInfo);
    }
}
