/*
 * Renders one copy-trading order as a card. bindOrder fills the static fields from a
 * FollowOrderInfo, using the SKU and contract looked up from SkuManager and ContractManager, then
 * seeds the live figures from PriceManager's cached quote. While the view is attached it is
 * subscribed to EventBus, and onPriceChange passes each matching quote to updatePrice. updatePrice
 * recomputes the current price, the floating profit and the point change against openPriceText.
 * Clicks on the avatar, name, follow and quotation controls go through onViewClicked. Until
 * bindOrder has run, both prices and clicks are ignored, because each returns early while
 * orderInfo is null.
 */
package com.valvidex.invest.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.dialog.OrderQuotationDialog;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.common.date.DateFormatter;
import com.syw.base.utils.glide.GlideHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowOrderPageView extends ConstraintLayout {

    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.float_profit_tv)
    TextView floatProfitTv;
    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.profit_rate_tv)
    TextView profitRateTv;
    @BindView(R.id.last_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.current_price_tv)
    TextView currentPriceTv;
    @BindView(R.id.change_amount_tv)
    TextView changeAmountTv;
    @BindView(R.id.prepay_num_tv)
    TextView prepayNumTv;
    @BindView(R.id.order_num_tv)
    TextView tvOrderNum;
    @BindView(R.id.loss_profit_tv)
    TextView lossProfitTv;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.iv_sku_image)
    ImageView ivSkuImage;

    /**
     * Holds the order last passed to bindOrder. It stays null until then, which turns price
     * updates and clicks into no-ops.
     */
    private FollowOrderInfo orderInfo;

    /**
     * Null when ContractManager has no contract for the commodity. Then the point change, product
     * name and stop-loss/take-profit text are not filled, and the open price is shown with its
     * full scale.
     */
    @Nullable
    private ContractInfo contractInfo;

    /**
     * Null when SkuManager has no SKU for the order. Then the floating profit, prepay text and SKU
     * image are left unset.
     */
    @Nullable
    private SkuInfo skuInfo;

    private OnActionListener actionListener;

    public FollowOrderPageView(Context context) {
        this(context, null);
    }

    public FollowOrderPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowOrderPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up required ids
     * among the children added here and fails if one is missing.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_new_follow_order, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the follower line only when the list has entries. The text uses the follow and profit
     * arguments, not the list size, so a one-entry list with follow 12 still reads 12.
     */
    private void updateFollowUsers(List<User> users, int follow, int profit) {
        if (users == null || users.isEmpty()) {
            followUserTv.setVisibility(GONE);
            return;
        }
        followUserTv.setVisibility(VISIBLE);
        followUserTv.setText(getResources().getString(R.string.follow_order_user_str, follow, profit));
    }

    /**
     * Does nothing without a quote or a bound order. The current-price text is always refreshed,
     * but the profit and point change are refreshed only when the SKU or contract is known;
     * otherwise their previous text stays.
     */
    private void updatePrice(@Nullable IPriceInfo price) {
        if (price == null || orderInfo == null) {
            return;
        }

        currentPriceTv.setText(price.getLatestPriceDisplay());

        // Both operands are parsed from strings, so the display price and openPriceText must be
        // plain decimal numbers. bindOrder sets openPriceText before its first call here.
        BigDecimal bigLatest = new BigDecimal(price.getLatestPriceDisplay());
        BigDecimal bigOpen = new BigDecimal(openPriceText);


        if (skuInfo != null) {
            BigDecimal diff = PriceFormatter.calculateDirectionalDiff(orderInfo.getOpenDirector(),
                    orderInfo.getOpenPrice(),
                    price.getLatestPrice());
            BigDecimal profit = PriceFormatter.calculateAmount(diff,
                    orderInfo.getNum(),
                    skuInfo.getWeight());

            floatProfitTv.setText(PriceFormatter.toYuanColoredText(getContext(), profit));
        }

        // bigLatest now holds the latest price minus the displayed open price.
        bigLatest = bigLatest.subtract(bigOpen);

        if (contractInfo != null) {
            // Truncates toward zero to whole price units. For example, latest 1234.56, open
            // 1234.00 and unit 0.01 give 56, while a difference of -0.005 gives 0.
            BigDecimal bigPoints = bigLatest.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN);

            // A plus sign is added only for positive counts, so zero is shown unsigned.
            String pointsStr = (bigPoints.signum() > 0 ? "+" : "")
                    .concat(String.valueOf(bigPoints))
                    .concat("点");

            changeAmountTv.setText(getContext().getString(R.string.float_point_tag, pointsStr));
            // Only a negative count takes the fall color; zero and positive counts both use
            // color_red.
            changeAmountTv.setTextColor(
                    ContextCompat.getColor(getContext(),
                            bigPoints.signum() < 0 ? R.color.color_fall : R.color.color_red
                    )
            );
        }

    }

    /**
     * The open price exactly as displayed, truncated to the contract's quote decimals. updatePrice
     * measures the point change from this truncated value, not from the raw open price.
     */
    private String openPriceText;

    /**
     * When false, bindOrder skips the avatar, name, weekly rate and open time.
     */
    private boolean showUserInfo = true;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the attach/detach pair because EventBus rejects registering the
        // same subscriber twice. A detached view therefore receives no quotes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets updatePrice touch views directly. Quotes are filtered by comparing the
     * order's commodity id with the quote's contract code, and a non-null event is expected to
     * carry a quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        if (orderInfo != null && event != null && orderInfo.getCommodityId().equals(event.getPriceInfo().getContractCode())) {
            //更新动态订单价格
            updatePrice(event.getPriceInfo());
        }
    }

    /**
     * All four ids share this handler and are ignored before an order is bound. The follow action
     * is left entirely to the registered listener.
     */
    @OnClick({R.id.user_name_tv, R.id.user_avatar_iv, R.id.follow_btn, R.id.quotation_btn})
    public void onViewClicked(View view) {
        if (orderInfo == null) {
            return;
        }

        Map<String, String> dataMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.user_name_tv:
            case R.id.user_avatar_iv:
                MasterHomeActivity.start(orderInfo.getUserId());
                dataMap.put("nickname", orderInfo.getNickname());
                UmengEventTracker.logEventWithParams(getContext(), "follow_order_userinfo_click", dataMap);
                break;
            case R.id.follow_btn:
                if (actionListener != null) {
                    actionListener.onFollowClick(orderInfo);
                }
                break;

            case R.id.quotation_btn:
                OrderQuotationDialog.show(getContext(), orderInfo.getCommodityId());
                // The product value is null when the contract is unknown.
                dataMap.put("product", contractInfo != null ? contractInfo.getContractName() : null);
                UmengEventTracker.logEventWithParams(getContext(), "follow_order_quotation_click", dataMap);
                EventTracker.trackWithParam("行情", "commodity_id", orderInfo.getCommodityId());
                break;
        }
    }

    /**
     * Rebinding the same view to another order looks up the SKU and contract again, so nothing
     * from the previous order's lookups survives.
     */
    @SuppressLint("WrongConstant")
    public void bindOrder(FollowOrderInfo orderInfo) {
        this.orderInfo = orderInfo;

        skuInfo = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        contractInfo = ContractManager.getInstance().getContract(orderInfo.getCommodityId());

        if (showUserInfo) {
            GlideHelper.with(this)
                    .load(orderInfo.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .circleCrop()
                    .into(userAvatarIv);

            userNameTv.setText(orderInfo.getNickname());

            //周盈利比例
            profitRateTv.setText(orderInfo.getWeekGainRate() != null ?
                    getResources().getString(
                            R.string.profit_value,
                            orderInfo.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()
                    ) :
                    null);

            //订单开仓时间
            timeTv.setText(DateFormatter.formatDate(orderInfo.getOpenDate()));

        }


        //商品预付款
        prepayNumTv.setText(skuInfo != null ? getContext().getString(R.string.product_price_unit_num, skuInfo.getPrePay().stripTrailingZeros().toPlainString()) : null);
        //每笔数量
        tvOrderNum.setText(orderInfo.getNum() + "件");

        // The SKU image is loaded only when the SKU is known, so an unknown SKU keeps whatever
        // image the view held before.
        if (skuInfo != null) {
            GlideHelper.with(this)
                    .load(skuInfo.getIconUrl())
                    .placeholder(R.drawable.default_user)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(ivSkuImage);
        }
        //商品名称
        productNameTv.setText(contractInfo != null ? contractInfo.getContractName() : null);
        //买涨 买跌
        sideTv.setText(PriceFormatter.getBuyDirectionText(getContext(), orderInfo.getOpenDirector()));
        // The background drawable's level is chosen from the open direction. The text color is
        // color_EB5455 for direction 1 and color_06BF9B for every other value.
        sideTv.getBackground().setLevel(PriceFormatter.directionToIndex(orderInfo.getOpenDirector()));
        sideTv.setTextColor(getResources().getColor(orderInfo.getOpenDirector() == 1 ? R.color.color_EB5455 : R.color.color_06BF9B));
        //止盈止损点数
        lossProfitTv.setText(contractInfo != null
                ? "止盈点:" + PriceFormatter.formatPointsDiffValue(getContext(), orderInfo.getTpPrice(), orderInfo.getOpenPrice(), contractInfo.getMinPriceUnit())
                + "/" + "止损点:" + PriceFormatter.formatPointsDiffValue(getContext(), orderInfo.getSlPrice(), orderInfo.getOpenPrice(), contractInfo.getMinPriceUnit()) : null);
        //下单价
        latestPriceTv.setText((contractInfo != null ? orderInfo.getOpenPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN) : orderInfo.getOpenPrice()).toPlainString());

        // Must be assigned before the updatePrice call below, which parses it.
        openPriceText = (contractInfo != null ? orderInfo.getOpenPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN) : orderInfo.getOpenPrice()).toPlainString();
        //动态浮动盈亏 点数 现价
        updatePrice(PriceManager.getInstance().getPriceInfo(orderInfo.getCommodityId()));
        //更新跟单人数
        updateFollowUsers(orderInfo.getFollowList(), orderInfo.getFollowCount(), orderInfo.getPointBack());
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Changes visibility at once, but content is filled only in bindOrder. Enabling it after
     * binding shows stale or empty fields until the next bindOrder.
     */
    public void setShowUserInfo(boolean isShow) {
        this.showUserInfo = isShow;

        userNameTv.setVisibility(isShow ? VISIBLE : GONE);
        userAvatarIv.setVisibility(isShow ? VISIBLE : GONE);
        profitRateTv.setVisibility(isShow ? VISIBLE : GONE);
        timeTv.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface OnActionListener {
        void onFollowClick(FollowOrderInfo orderInfo);
    }

}
