/*
 * Shows an account summary card with total, holding and available funds, plus buttons that open
 * the recharge, withdraw and capital record screens. refreshFunds writes the account's base
 * figures from UserManager. It then calls refreshWithPrice, which adds floating profit and loss
 * across held positions using HoldPositionManager, PriceManager and SkuManager. While the view is
 * attached to a window it is registered on the default EventBus, so account, login and position
 * events redraw it on the main thread. Price events redraw it only after setViewVisible(true) and
 * while the user is logged in. A persisted flag chooses whether the three amounts appear in clear
 * text or masked like a password.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.event.HoldPositionChangeEvent;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.UpdateAccountInfoEvent;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.account.capital.record.CapitalRecordActivity;
import com.valvidex.invest.modules.account.capital.withdraw.WithdrawActivity;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.AmountFormat;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.utils.storage.SpUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAccountCardView extends ConstraintLayout {

    /**
     * Gates price-driven refreshes. It starts false, so price events are ignored until a caller
     * marks the card visible.
     */
    private boolean viewVisible = false;
    /**
     * In-memory copy of the persisted show/hide preference. applyPasswordMask reloads it, and the
     * toggle flips from it.
     */
    private boolean assetsVisible;

    @BindView(R.id.total_funds_tv)
    TextView totalFundsTv;
    @BindView(R.id.holding_funds_tv)
    TextView holdFundsTv;
    @BindView(R.id.available_funds_tv)
    TextView availableFundsTv;
    @BindView(R.id.assets_show_hide)
    ImageView assetsShowHide;

    public UserAccountCardView(Context context) {
        this(context, null);
    }

    public UserAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAccountCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view before binding, because ButterKnife looks up the
        // bound fields and click targets among the inflated children.
        inflate(getContext(), R.layout.view_user_account_card, this);
        ButterKnife.bind(this);
        applyPasswordMask();
    }

    private void applyPasswordMask() {
        // When nothing has been stored yet, the flag defaults to visible.
        assetsVisible = SpUtils.getBoolean("assets_show_or_hide", true);
        Drawable icon;
        if (assetsVisible) {

            icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_password_show);
        } else {
            icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_password_hide);
        }
        assetsShowHide.setImageDrawable(icon);
        if (assetsVisible) {
            // Both transformation methods change only how the text is drawn. The password method
            // shows each character as a dot, so text set later by the refresh methods is masked
            // too.
            totalFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            availableFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            holdFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            totalFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            availableFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            holdFundsTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void showDefaultFunds() {
        totalFundsTv.setText(R.string.funds_default_text);
        holdFundsTv.setText(R.string.funds_default_text);
        availableFundsTv.setText(R.string.funds_default_text);
    }

    /**
     * Recomputes holding funds for a price update. A null price forces a full recompute. A
     * non-null price triggers one only when some held position's commodity id equals the price's
     * contract code, so ticks for unrelated contracts leave the card untouched.
     */
    private void refreshWithPrice(@Nullable IPriceInfo newestPriceInfo) {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            showDefaultFunds();
            return;
        }

        List<HoldPositionInfo> holdPositionInfoList = HoldPositionManager.getInstance().getHoldPositions();
        if (holdPositionInfoList == null || holdPositionInfoList.isEmpty()) {
            // With no positions, the total is just the account amount and holding funds show the
            // formatted null value. Available funds are left as they were.
            totalFundsTv.setText(AmountFormat.toFixedString(accountInfo.getAmount()));
            holdFundsTv.setText(AmountFormat.toFixedString(null));
            return;
        }
        if (newestPriceInfo != null) {
            boolean found = false;
            for (HoldPositionInfo info : holdPositionInfoList) {
                if (info.getCommodityId().equals(newestPriceInfo.getContractCode())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return;
            }
        }
        refreshHoldFunds(accountInfo, holdPositionInfoList);
    }

    /**
     * Sums floating profit or loss over the held positions. A position whose price or SKU info is
     * not known is skipped, so it adds nothing instead of failing. For each remaining position,
     * PriceFormatter gives the direction-adjusted difference between the hold price and the latest
     * price. That difference, the quantity and the SKU weight are then passed to
     * PriceFormatter.calculateAmount.
     */
    private void refreshHoldFunds(AccountInfo accountInfo, @NonNull List<HoldPositionInfo> holdPositionInfoList) {
        BigDecimal holdFunds = BigDecimal.ZERO;
        for (HoldPositionInfo info : holdPositionInfoList) {
            //根据最新价格更新浮动盈亏
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(info.getCommodityId());
            SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(info.getSkuId());
            if (priceInfo != null && skuInfo != null) {
                BigDecimal holdFund;
                BigDecimal diff = PriceFormatter.calculateDirectionalDiff(info.getOpenDirector(),
                        info.getHoldPositionPrice(), priceInfo.getLatestPrice());
                // A coupon position with a negative difference counts as 0.00 at scale 2, so it
                // never lowers the sum.
                if (info.isCoupon() && diff.signum() < 0) {
                    holdFund = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
                } else {
                    holdFund = PriceFormatter.calculateAmount(diff, info.getNum(), skuInfo.getWeight());
                }
                holdFunds = holdFunds.add(holdFund);
            }
        }
        // The total is the account amount plus the summed result. For example, an amount of
        // 1000.00 with positions at +30.00 and -12.50 gives 1017.50 before formatting.
        totalFundsTv.setText(AmountFormat.toFixedString(accountInfo.getAmount().add(holdFunds)));
        // Holding funds get signed, coloured text here, unlike the plain formatted strings written
        // by the other paths.
        holdFundsTv.setText(PriceFormatter.toSignedColoredText(getContext(), holdFunds));
    }

    @OnClick(R.id.recharge_btn)
    public void onRechargeClicked() {
        RechargeActivity.start();
    }

    @OnClick(R.id.withdraw_btn)
    public void onWithdrawClicked() {
        WithdrawActivity.launch();
    }

    @OnClick(R.id.capital_record_tv)
    public void onCapitalRecordClicked() {
        CapitalRecordActivity.start();
    }

    @OnClick(R.id.assets_show_hide)
    public void onAssetsShowHideClicked() {
        // Only the preference is written here. applyPasswordMask rereads it and updates the icon,
        // the three masks and assetsVisible together.
        boolean newState = !assetsVisible;
        SpUtils.putBoolean("assets_show_or_hide", newState);
        applyPasswordMask();
    }

    public void setViewVisible(boolean viewVisible) {
        this.viewVisible = viewVisible;
    }

    public void refreshOnLoginChange() {
        refreshFunds();
    }

    /**
     * Writes the base figures first. refreshWithPrice(null) then forces a position recompute,
     * which overwrites total and holding funds whenever positions exist. If the user is logged out
     * or there is no account info, all three fields show the default placeholder.
     */
    public void refreshFunds() {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo != null && UserManager.getInstance().isLogin()) {
            totalFundsTv.setText(AmountFormat.toFixedString(accountInfo.getAmount()));
            availableFundsTv.setText(AmountFormat.toFixedString(accountInfo.getTradeMargin()));
            holdFundsTv.setText(AmountFormat.toFixedString(null));
            refreshWithPrice(null);
        } else {
            showDefaultFunds();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This registration is paired with the unregister in onDetachedFromWindow, so the bus
        // stops delivering to the view once it is detached. Events posted while it is detached are
        // not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        // Price ticks are dropped while the card is marked not visible or the user is logged out.
        if (!viewVisible) {
            return;
        }
        if (!(UserManager.getInstance().isLogin())) {
            return;
        }
        refreshWithPrice(event.getPriceInfo());
    }

    /**
     * Account info changes and position changes both trigger a full refreshFunds rather than a
     * price-only recompute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        refreshFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        refreshOnLoginChange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshFunds();
    }

}
