/*
 * Shows one follow-order card: it inflates its layout, has ButterKnife bind the child views, and
 * fills them from a FollowOrderInfo passed to setOrderInfo, using sku and contract data looked up
 * by the order's ids. While attached to a window it listens on EventBus for price changes and
 * recomputes the floating earnings for the order's commodity. Taps open the quotation tab, the
 * master's home page or the follow action. setOrderInfo must run first, because price events and
 * clicks do nothing while the order is null.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.common.date.DateFormatter;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.utils.glide.RoundCornerTransform;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFollowOrderView extends ConstraintLayout {

    @BindView(R.id.head_portrait_iv)
    ImageView headPortrait;
    @BindView(R.id.user_name_tv)
    TextView userName;
    @BindView(R.id.user_win_tv)
    TextView userWin;
    @BindView(R.id.deal_tv)
    TextView deal;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.commodity_name_tv)
    TextView commodityName;
    @BindView(R.id.price_num_tv)
    TextView priceNumTv;
    @BindView(R.id.to_buy_tv)
    TextView toBuy;
    @BindView(R.id.week_earnings_tv)
    TextView weekEarnings;
    @BindView(R.id.earnings_tv)
    TextView earnings;
    @BindView(R.id.follow_user_pile_layout)
    PileLayout followUserPileLayout;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.follow_user_layout)
    View followUserLayout;
    /**
     * Receives only the to-buy tap. While it is null, that tap is ignored.
     */
    private FollowOrderView.OnActionListener actionListener;
    /**
     * Null until the first setOrderInfo call, and every handler checks it before doing anything.
     */
    private FollowOrderInfo order;
    /**
     * Looked up again on every setOrderInfo call and may be missing. Earnings and the
     * price/quantity line are cleared while it is null.
     */
    @Nullable
    private SkuInfo sku;
    /**
     * Looked up by commodity id on each setOrderInfo call. When it is null, the commodity name is
     * cleared.
     */
    @Nullable
    private ContractInfo contract;
    /**
     * Kept from the constructor and used for resources, Glide and the earnings text.
     */
    private Context context;

    public NewFollowOrderView(Context context) {
        this(context, null);
    }

    public NewFollowOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFollowOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initView();
    }

    /**
     * Inflates into this view itself, and the bind must come after the inflate because ButterKnife
     * finds the ids among the newly added children.
     */
    private void initView() {
        ViewGroup.inflate(getContext(), R.layout.layout_new_home_follow_card_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Hides the whole follower row on null or empty input and returns. Otherwise it rebuilds the
     * avatars and shows the row again, so a reused card never keeps the previous order's avatars.
     */
    private void setFollowUsers(List<User> users, int followCount, int pointBack){
        if (users == null || users.isEmpty()){
            followUserLayout.setVisibility(View.GONE);
            return;
        }
        followUserPileLayout.removeAllViews();
        for (User user : users){
            ImageView imageView = new ImageView(getContext());
            // Each avatar is a fixed 24dp square.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dp2px(24f), DensityUtil.dp2px(24f)));
            GlideHelper
                    .with(this)
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .transform(new RoundCornerTransform(4f, Color.WHITE))
                    .into(imageView);

            followUserPileLayout.addView(imageView);
        }
        // More than three followers picks the "more" string. For example, a count of 5 uses
        // follow_order_user_str_more and a count of 3 uses follow_order_user_str, both formatted
        // with the count and pointBack.
        followUserTv.setText(getResources().getString(followCount > 3 ?    R.string.follow_order_user_str_more : R.string.follow_order_user_str
                , followCount, pointBack));
        followUserLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a price, an order and a sku. If any is missing it leaves the text untouched, so
     * callers clear it first. The direction-aware difference between the open price and the latest
     * price is scaled by the order quantity and the sku weight, then rendered as colored yuan
     * text.
     */
    private void updateEarnings(@Nullable IPriceInfo priceInfo, TextView earnings) {
        if (priceInfo != null && order != null && sku != null) {
            BigDecimal priceDiff = PriceFormatter.calculateDirectionalDiff(order.getOpenDirector(),order.getOpenPrice(), priceInfo.getLatestPrice());
            BigDecimal total = PriceFormatter.calculateAmount(priceDiff,order.getNum(), sku.getWeight());
            earnings.setText(PriceFormatter.toYuanColoredText(context,total));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached stops a detached or recycled card from receiving events
        // and from being held by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent changeEvent) {
        if (order == null) {
            return;
        }
        if (changeEvent == null) {
            return;
        }
        // Only events whose contract code matches this order's commodity id update the card.
        if (!order.getCommodityId().equals(changeEvent.getPriceInfo().getContractCode())) {
            return;
        }
        updateEarnings(changeEvent.getPriceInfo(),earnings);
    }

    /**
     * The quotation targets and the master targets each share one branch. The follow button defers
     * to the listener.
     */
    @OnClick({R.id.commodity_name_tv, R.id.deal_tv, R.id.price_num_tv, R.id.to_buy_tv ,R.id.head_portrait_iv,R.id.user_name_tv})
    public void onViewClicked(View view) {
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.commodity_name_tv:
            case R.id.deal_tv:
            case R.id.price_num_tv:
                MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, order.getCommodityId());
                break;
            case R.id.to_buy_tv:
                if (actionListener != null) {
                    actionListener.onFollowClick(order);
                }
                break;
            case R.id.head_portrait_iv:
            case R.id.user_name_tv:
                MasterHomeActivity.start(order.getUserId());
                break;
            default:
                break;
        }
    }

    /**
     * orderInfo must not be null, since it is dereferenced right away. Every view is rewritten on
     * each call, so a recycled card shows nothing from an earlier order.
     */
    public void setOrderInfo(FollowOrderInfo orderInfo) {
        this.order = orderInfo;
        sku = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        contract = ContractManager.getInstance().getContract(orderInfo.getCommodityId());

        GlideHelper
                .with(context)
                .load(orderInfo.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(headPortrait);
        userName.setText(orderInfo.getNickname());

        commodityName.setText(contract != null ? contract.getContractName() : null);
        deal.setText(PriceFormatter.toBuyDirectionColoredText(getContext(), orderInfo.getOpenDirector()));
        // The background drawable's level comes from the direction index, so the layout's
        // background must support levels.
        deal.getBackground().setLevel(PriceFormatter.directionToIndex(orderInfo.getOpenDirector()));
        timeTv.setText(DateFormatter.formatDate(orderInfo.getOpenDate()));
        // Trailing zeros are stripped from the prepay, so 100.00 prints as "100".
        priceNumTv.setText(sku != null
                ? context.getResources().getString(R.string.home_follow_price_num, sku.getPrePay().stripTrailingZeros().toPlainString(), orderInfo.getNum())
                : null);
        // RoundingMode.UP rounds away from zero. A 12.1 rate shows as 13 and -12.1 as -13.
        weekEarnings.setText(context.getResources().getString(R.string.profit_value,
                orderInfo.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
       // Seeds the earnings from the cached price, so the card has a value before the next price
       // event; without a price or sku it shows none rather than the previous order's.
       earnings.setText(null);
       updateEarnings( PriceManager.getInstance().getPriceInfo(orderInfo.getCommodityId()), earnings);
        // 连胜显示
        if (orderInfo.getWinStreak() > 1){
            userWin.setVisibility(View.VISIBLE);
            userWin.setText(context.getResources().getString(R.string.master_win_value, orderInfo.getWinStreak()));
        } else {
            userWin.setVisibility(View.GONE);
        }
        setFollowUsers(orderInfo.getFollowList(),orderInfo.getFollowCount(),orderInfo.getPointBack());
    }

    public void setOnActionListener(FollowOrderView.OnActionListener listener) {
        this.actionListener = listener;
    }
}
