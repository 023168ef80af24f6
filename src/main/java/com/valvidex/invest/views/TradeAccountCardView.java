/*
 * Account summary card showing total funds, floating profit or loss of held positions, available
 * margin, coupon total and points. It reads its data from the user, position, price, coupon and
 * product managers, and redraws when EventBus events arrive. It is registered only while attached
 * to a window. Price ticks are ignored unless setViewVisible(true) was called and the user is
 * logged in. Tapping the eye icon stores a show or hide choice and masks every amount text.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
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
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.event.HoldPositionChangeEvent;
import com.valvidex.invest.event.UpdateProfitInfoEvent;
import com.valvidex.invest.event.CouponChangeEvent;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.UpdateAccountInfoEvent;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.TradeAccountManager;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.HoldPositionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.coupon.CouponActivity;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.valvidex.invest.utils.AmountFormat;
import com.valvidex.invest.utils.HidePasswordTransformation;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.utils.storage.SpUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeAccountCardView extends ConstraintLayout {
    @BindView(R.id.total_funds_tv)
    TextView totalFundsTv;
    @BindView(R.id.holding_funds_tv)
    TextView holdFundsTv;
    @BindView(R.id.available_funds_tv)
    TextView availableFundsTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.assets_show_hide)
    ImageView assetsShowHide;
    @BindView(R.id.bottom_view_layout)
    ConstraintLayout bottomViewLayout;
    @BindView(R.id.top_view)
    ImageView topView;

    @BindView(R.id.coupon_tag)
    TextView couponTag;

    /**
     * Gates only price-tick updates, and starts false. Other events refresh the card whatever this
     * value is.
     */
    private boolean viewVisible = false;

    public void setViewVisible(boolean viewVisible) {
        this.viewVisible = viewVisible;
    }

    /**
     * Mirror of the stored "assets_show_or_hide" preference; the eye toggle inverts it.
     */
    private boolean assetsVisible;

    public TradeAccountCardView(Context context) {
        this(context, null);
    }

    public TradeAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 更新资金变化
     *
     * @param priceInfo 由行情更新而触发调用的更新时提供行情信息, 将决定是否进行刷新
     *                  未传入行情信息则直接刷新
     */
    private void updateFundsByPrice(@Nullable IPriceInfo priceInfo) {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            showDefaultFunds();
            return;
        }
        // With no positions, the total is just the account amount and the holding text shows the
        // default from toFixedString(null).
        List<HoldPositionInfo> holdPositionList = HoldPositionManager.getInstance().getHoldPositions();
        if (holdPositionList == null || holdPositionList.isEmpty()) {
            totalFundsTv.setText(AmountFormat.toFixedString(accountInfo.getAmount()));
            holdFundsTv.setText(AmountFormat.toFixedString(null));
            return;
        }
        // A null priceInfo forces a recalculation. A tick for a contract not held leaves the
        // labels as they are.
        if (priceInfo != null) {
            boolean contains = false;
            for (HoldPositionInfo holdPositionInfo : holdPositionList) {
                if (holdPositionInfo.getCommodityId().equals(priceInfo.getContractCode())) {
                    contains = true;
                    break;
                }
            }
            // priceInfo所属的标的不在当前持仓中，不刷新
            if (!contains) {
                return;
            }
        }
        updateHoldFunds(accountInfo, holdPositionList);
    }

    /**
     * Adds up floating profit or loss over all positions. Each gets a direction-adjusted price
     * difference from its open price to the latest price, and the amount from that difference, the
     * lot count and the product weight. Positions without a cached price or product info add
     * nothing. The total shown is the account amount plus this sum.
     */
    private void updateHoldFunds(AccountInfo accountInfo, @NonNull List<HoldPositionInfo> holdPositionList) {
        BigDecimal amount = BigDecimal.ZERO;
        for (HoldPositionInfo holdPositionInfo : holdPositionList) {
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(holdPositionInfo.getCommodityId());
            SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());
            if (priceInfo != null && skuInfo != null) {
                BigDecimal priceDiff = PriceFormatter.calculateDirectionalDiff(
                        holdPositionInfo.getOpenDirector(),
                        holdPositionInfo.getHoldPositionPrice(),
                        priceInfo.getLatestPrice());

                //代金券亏损时显示0.00
                if (holdPositionInfo.isCoupon() && priceDiff.signum()<0){
                    amount=amount.add(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP));
                }else {
                    amount = amount.add(PriceFormatter.calculateAmount(
                            priceDiff,
                            holdPositionInfo.getNum(),
                            skuInfo.getWeight()));
                }

            }
        }
        // The total uses toFixedString, while the holding figure is written from the raw sum with
        // toPlainString.
        totalFundsTv.setText(AmountFormat.toFixedString(accountInfo.getAmount().add(amount)));
        holdFundsTv.setText(amount.toPlainString());
    }

    private void initView() {
        inflate(getContext(), R.layout.view_trade_account, this);
        ButterKnife.bind(this);
        updateAssetsVisibility();
    }

    /**
     * Changes the text only when logged in. "--" means no experience info. Points appear only with
     * a trade account, and otherwise the existing text stays.
     */
    private void updateIntegral() {
        if (UserManager.getInstance().isLogin()) {
            UserExperienceInfo experience = UserManager.getInstance().getUserExperienceInfo();
            if (experience == null) {
                integralTv.setText("--");
            }else {
                if (TradeAccountManager.getInstance().hasTradeAccount()){
                    integralTv.setText(AmountFormat.formatLongWithCommas(experience.getPoint()));
                }

            }
        }
    }

    /**
     * Reads the preference again on each call, so the click handler only has to write the inverted
     * value and call this.
     */
    private void updateAssetsVisibility() {
        // True applies HideReturnsTransformationMethod and the "show" icon, leaving amounts
        // readable. False switches every amount to HidePasswordTransformation. The stored value
        // defaults to true.
        assetsVisible = SpUtils.getBoolean("assets_show_or_hide", true);
        Drawable showHideDrawable;

        if (assetsVisible) {
            showHideDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_password_show);
        } else {
            showHideDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_password_hide);
        }
        assetsShowHide.setImageDrawable(showHideDrawable);
        if (assetsVisible) {
            totalFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            availableFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            holdFundsTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            couponTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            integralTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            totalFundsTv.setTransformationMethod(HidePasswordTransformation.getInstance());
            availableFundsTv.setTransformationMethod(HidePasswordTransformation.getInstance());
            holdFundsTv.setTransformationMethod(HidePasswordTransformation.getInstance());
            couponTv.setTransformationMethod(HidePasswordTransformation.getInstance());
            integralTv.setTransformationMethod(HidePasswordTransformation.getInstance());
        }
    }

    private void showDefaultFunds() {
        totalFundsTv.setText(R.string.funds_default_text);
        holdFundsTv.setText(R.string.funds_default_text);
        availableFundsTv.setText(R.string.funds_default_text);
        couponTv.setText(R.string.funds_default_text);
        integralTv.setText(R.string.funds_default_text);
    }

    public void setIntegralText(String value){
        integralTv.setText(value);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChangeEvent(CouponChangeEvent event) {
        updateCouponCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        refreshAll();
    }

    /**
     * 行情变化事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        // Ticks can be frequent, so they are dropped while the card is not marked visible or no
        // user is logged in.
        if (!viewVisible) return;
        if (!UserManager.getInstance().isLogin()) return;
        updateFundsByPrice(event.getPriceInfo());
    }

    @OnClick(R.id.recharge_btn)
    public void onRechargeClicked() {
        RechargeActivity.start();
        UmengEventTracker.logEvent(getContext(), "mine_head_recharge_click");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        updateAccountFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfitInfoEvent(UpdateProfitInfoEvent event) {
        updateCouponCount();
    }

    @OnClick({R.id.assets_show_hide, R.id.coupon_tag, R.id.coupon_tv, R.id.integral_tag, R.id.integral_tv})
    public void onViewClick(View view) {
        // Every tappable area sends a logged-out user to login instead of doing its own action.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.navigateToLogin();
        } else {
            switch (view.getId()) {
                case R.id.assets_show_hide:
                    UmengEventTracker.logEvent(getContext(), "mine_head_moneyeye_click");
                    // Writes the inverted value before updateAssetsVisibility reads it back.
                    SpUtils.putBoolean("assets_show_or_hide", !assetsVisible);
                    updateAssetsVisibility();
                    break;
                case R.id.coupon_tag:
                case R.id.coupon_tv:
                    CouponActivity.start();
                    UmengEventTracker.logEvent(getContext(), "mine_head_coupon_click");
                    break;
                case R.id.integral_tag:
                case R.id.integral_tv:
                    BrowserActivity.start(ApiConfig.ApiUrls.INTEGRAL_URL, null, true);
                    UmengEventTracker.logEvent(getContext(), "mine_head_interral_click");
                    break;
			default:
				break;
            }
        }
    }

    /**
     * Redraws funds, coupons and points, then chooses the layout by whether a trade account
     * exists. Without one, the bottom section is hidden and the other background is used.
     */
    public void refreshAll() {
        updateAccountFunds();
        updateCouponCount();
        updateIntegral();
        if (TradeAccountManager.getInstance().hasTradeAccount()) {// 开户
            bottomViewLayout.setVisibility(View.VISIBLE);
            topView.setImageResource(R.drawable.bg_trade_account_card);//背景
        }else {
            bottomViewLayout.setVisibility(View.GONE);
            topView.setImageResource(R.drawable.bg_not_trade_account_card);
        }
    }

    public void setMembershipBenefitsIv(boolean isShow) {
    }

    /**
     * Writes the base figures first, then updateFundsByPrice(null) overwrites total and holding
     * with live position values when positions exist.
     */
    public void updateAccountFunds() {
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo == null || !UserManager.getInstance().isLogin()) {
            showDefaultFunds();
        } else {
            totalFundsTv.setText(AmountFormat.toFixedString(accountInfo.getAmount()));
            availableFundsTv.setText(AmountFormat.toFixedString(accountInfo.getTradeMargin()));
            holdFundsTv.setText(AmountFormat.toFixedString(null));
            updateFundsByPrice(null);
        }
    }

    /**
     * Shows the sum of all coupon prepay amounts, for example 5 and 10 give "15", or "0" for an
     * empty or null list. When logged out the text is left unchanged.
     */
    public void updateCouponCount() {
        // 未登录时不更新
        if (UserManager.getInstance().isLogin()) {
            // 代金券
            List<CouponInfo> couponList = CouponManager.getInstance().getCoupons();
            // 登录状态下
            if (UserManager.getInstance().isLogin()) {
                if (couponList == null || couponList.size() == 0) {
                    couponTv.setText("0");
                } else {
                    // 代金券总金额 = 所有代金券金额加总
                    BigDecimal couponAmount = BigDecimal.ZERO;
                    for (CouponInfo couponInfo : couponList) {
                        couponAmount = couponAmount.add(couponInfo.getPrepay());
                    }
                    couponTv.setText(couponAmount.toPlainString());
                }
            } else { // 注销状态
                couponTv.setText("0");
            }
        }
    }

    public void setCouponText(String value){
        couponTv.setText(value);
    }
}
