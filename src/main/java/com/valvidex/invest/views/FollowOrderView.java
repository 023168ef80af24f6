/*
 * Renders a copy-trading order as a card with a two-column key/value grid. bindOrder resolves the
 * SKU and contract, fills the header, SKU and user sections, rebuilds infoList into six fixed
 * entries, then seeds the live values from PriceManager's cached quote. While attached, the view
 * listens on EventBus; onPriceChange forwards matching quotes to updatePrice. updatePrice rewrites
 * only the profit and latest-price entries by position and notifies the adapter per item. Clicks
 * open the trader's home page, the quotation tab for the contract or the follow listener, and do
 * nothing before the first bindOrder.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.KeyValue;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.modules.base.InfoAdapter;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.follow.views.FollowOrderUserInfoView;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.utils.glide.RoundCornerTransform;
import com.syw.base.widgets.recycler.decoration.RecyclerDecorations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowOrderView extends ConstraintLayout {

    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.info_rv)
    RecyclerView infoRv;
    @BindView(R.id.side_tv)
    TextView sideTv;
    @BindView(R.id.user_info_view)
    FollowOrderUserInfoView userInfoView;
    @BindView(R.id.follow_user_layout)
    View followUserLayout;
    @BindView(R.id.follow_user_pile_layout)
    PileLayout followUserPileLayout;
    @BindView(R.id.follow_user_tv)
    TextView followUserTv;
    @BindView(R.id.sku_info_layout)
    View skuInfoLayout;
    @BindView(R.id.sku_name_tv)
    TextView skuNameTv;
    @BindView(R.id.sku_price_tv)
    TextView skuPriceTv;
    @BindView(R.id.sku_vip_tag)
    TextView skuVipTag;

    private InfoAdapter adapter;
    /**
     * Shared with the adapter. updatePrice relies on index 1 being the profit entry and index 5
     * the latest price, so the add order in bindOrder must stay in step with those indices.
     */
    private List<KeyValue> infoList = new ArrayList<>();

    private FollowOrderInfo orderInfo;

    @Nullable
    private ContractInfo contractInfo;

    @Nullable
    private SkuInfo skuInfo;

    private OnActionListener actionListener;

    public FollowOrderView(Context context) {
        this(context, null);
    }

    public FollowOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_follow_order, this);
        ButterKnife.bind(this);

        setBackgroundColor(Color.WHITE);

        // Two columns, so the six entries form three rows.
        infoRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        infoRv.addItemDecoration(new RecyclerDecorations.Builder(getContext())
                .color(Color.TRANSPARENT)
                .size(DensityUtil.dp2px(4f))
                .build());
        // With no item animator, the frequent notifyItemChanged calls from price ticks swap text
        // without a change animation.
        infoRv.setItemAnimator(null);

        adapter = new InfoAdapter(getContext(), infoList, R.layout.item_trade_record_info);

        infoRv.setAdapter(adapter);
    }

    /**
     * Hides the whole follower block when the list is null or empty, whatever the follow count is.
     */
    private void updateFollowUsers(List<User> users, int follow, int profit) {
        if (users == null || users.isEmpty()) {
            followUserLayout.setVisibility(GONE);
            return;
        }

        // Clears the old avatars first, so rebinding does not stack duplicates.
        followUserPileLayout.removeAllViews();
        for (User user : users) {
            // Adds one 24dp avatar per list entry, drawn with rounded corners and a white border.
            ImageView userAvatar = new ImageView(getContext());
            userAvatar.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dp2px(24f), DensityUtil.dp2px(24f)));
            GlideHelper.with(this)
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .transform(new RoundCornerTransform(4f, Color.WHITE))
                    .into(userAvatar);

            followUserPileLayout.addView(userAvatar);
        }

        // Chooses the string by follow count, not list size. For example, follow 5 selects
        // follow_order_user_str_more, while follow 3 selects follow_order_user_str.
        followUserTv.setText(getResources().getString(
                follow > 3 ? R.string.follow_order_user_str_more : R.string.follow_order_user_str,
                follow, profit));

        followUserLayout.setVisibility(VISIBLE);
    }

    private void updatePrice(@Nullable IPriceInfo price) {
        if (price == null || orderInfo == null) {
            return;
        }

        // Writes in place and refreshes only that cell. This assumes bindOrder has already filled
        // all six entries, which holds because updatePrice returns early until an order is bound.
        infoList.get(5).setValue(price.getLatestPriceDisplay());
        adapter.notifyItemChanged(5);

        // Without a SKU, the profit entry keeps the empty placeholder set in bindOrder.
        if (skuInfo != null) {
            BigDecimal diff = PriceFormatter.calculateDirectionalDiff(orderInfo.getOpenDirector(),
                    orderInfo.getOpenPrice(),
                    price.getLatestPrice());
            BigDecimal profit = PriceFormatter.calculateAmount(diff,
                    orderInfo.getNum(),
                    skuInfo.getWeight());

            infoList.get(1).setValue(PriceFormatter.toSignedColoredText(getContext(), profit));
            adapter.notifyItemChanged(1);
        }
    }

    private boolean showUserInfo = true;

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        // Only quotes whose contract code equals the bound commodity id are applied. Delivery on
        // the main thread lets the adapter be notified directly.
        if (orderInfo != null && event != null && orderInfo.getCommodityId().equals(event.getPriceInfo().getContractCode())) {
            updatePrice(event.getPriceInfo());
        }
    }

    /**
     * All three ids share this handler and are ignored before an order is bound.
     */
    @OnClick({R.id.user_info_view, R.id.product_name_tv, R.id.follow_btn})
    public void onViewClicked(View view) {
        if (orderInfo == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.user_info_view:
                MasterHomeActivity.start(orderInfo.getUserId());
                break;

            case R.id.product_name_tv:
                MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, orderInfo.getCommodityId());
                break;

            case R.id.follow_btn:

                if (actionListener != null) {
                    actionListener.onFollowClick(orderInfo);
                }
                break;
        }
    }

    /**
     * Rebinding a reused view replaces the order, lookups and grid contents, but does not reset
     * the SKU image or other views that the SKU or contract checks skip.
     */
    public void bindOrder(FollowOrderInfo orderInfo) {
        this.orderInfo = orderInfo;

        skuInfo = SkuManager.getInstance().getSkuInfo(orderInfo.getSkuId());
        contractInfo = ContractManager.getInstance().getContract(orderInfo.getCommodityId());

        if (showUserInfo) {
            // When user info is hidden, the embedded view is not bound at all.
            userInfoView.bindOrder(orderInfo);
        }

        productNameTv.setText(contractInfo != null ? contractInfo.getContractName() : null);
        // Shows month/day and 24-hour time with seconds.
        timeTv.setText(DateFormat.format("MM/dd HH:mm:ss", orderInfo.getOpenDate()));

        sideTv.setText(PriceFormatter.toBuyDirectionColoredText(getContext(), orderInfo.getOpenDirector()));
        sideTv.getBackground().setLevel(PriceFormatter.directionToIndex(orderInfo.getOpenDirector()));

        skuNameTv.setText(skuInfo != null ? skuInfo.getName() : null);
        skuPriceTv.setText(skuInfo != null ? skuInfo.getPrePay().stripTrailingZeros().toPlainString() : null);
        skuVipTag.setVisibility(skuInfo != null && skuInfo.isVip() ? VISIBLE : GONE);
        // The background level is 1 for a VIP SKU and 0 otherwise, including when the SKU is
        // unknown.
        skuInfoLayout.getBackground().setLevel(skuInfo != null && skuInfo.isVip() ? 1 : 0);

        // The grid is rebuilt on every bind; entry positions 0 to 5 are fixed by this add order.
        infoList.clear();
        infoList.add(new KeyValue("数　量", getResources().getString(R.string.order_lots_value, orderInfo.getNum())));

        // Empty placeholders that updatePrice fills in once a quote is available.
        infoList.add(new KeyValue("盈　亏", ""));
        infoList.add(new KeyValue("止损点", contractInfo == null ? null : PriceFormatter.formatPointsDiffWithScale(getContext(), orderInfo.getSlPrice(), orderInfo.getOpenPrice(), contractInfo.getMinPriceUnit())));
        // Truncates the open price to the contract's quote decimals, so 1234.567 with 2 decimals
        // shows 1234.56.
        infoList.add(new KeyValue("下单价", contractInfo == null ? orderInfo.getOpenPrice().toPlainString() : orderInfo.getOpenPrice().setScale(contractInfo.getQuoteDecimalPlace(), RoundingMode.DOWN).toPlainString()));
        infoList.add(new KeyValue("止盈点", contractInfo != null ? PriceFormatter.formatPointsDiffWithScale(getContext(), orderInfo.getTpPrice(), orderInfo.getOpenPrice(), contractInfo.getMinPriceUnit()) : null));
        infoList.add(new KeyValue("最新价", ""));

        // The full refresh must come before updatePrice's per-item notifications so the adapter
        // already sees all six rows.
        adapter.notifyDataSetChanged();

        // If no quote is cached yet, both live entries stay empty until the first
        // PriceChangeEvent.
        updatePrice(PriceManager.getInstance().getPriceInfo(orderInfo.getCommodityId()));
        updateFollowUsers(orderInfo.getFollowList(), orderInfo.getFollowCount(), orderInfo.getPointBack());
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Only toggles visibility. Enabling it after bindOrder leaves userInfoView unbound until the
     * next bindOrder.
     */
    public void setShowUserInfo(boolean isShow) {
        this.showUserInfo = isShow;

        userInfoView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface OnActionListener {
        void onFollowClick(FollowOrderInfo orderInfo);
    }

}
