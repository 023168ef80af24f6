/*
 * Shows a logged-in user's total funds, available funds and the floating profit or loss of held
 * positions, and opens the capital record, recharge and withdraw screens on tap. While attached,
 * the view listens on the default EventBus. Login, account and position events go through
 * refreshAccountFunds, which writes the account figures and then calls refreshHoldFunds(null);
 * price ticks call refreshHoldFunds with the tick. refreshHoldFunds decides whether a recompute is
 * needed and hands off to updateTotalsWithPositions, which reads the UserManager,
 * HoldPositionManager, PriceManager and SkuManager singletons.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewUserAccountCardView extends ConstraintLayout {
    @BindView(R.id.available_funds_tv)
    TextView availableFundsTv;
    @BindView(R.id.user_total_funds_tv)
    TextView totalFundsTv;
    @BindView(R.id.position_gain_and_loss_tv)
    TextView holdFundsTv;
    @BindView(R.id.monkey_record_tv)
    TextView capitalRecordTv;

    private boolean hasLoaded;

    /**
     * Starts false, so price ticks delivered before the first attach are dropped;
     * onAttachedToWindow sets it.
     */
    private boolean priceUpdatesEnabled = false;

    public NewUserAccountCardView(Context context) {
        this(context, null);
    }

    public NewUserAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_new_user_account_card, this);
        // Binding has to follow inflation, because the ids it looks up only exist once the layout
        // has been added as children of this view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the shared bus stops delivering
        // to this view once it is detached.
        EventBus.getDefault().register(this);
        priceUpdatesEnabled = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        onLoginStateChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        refreshAccountFunds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshAccountFunds();
    }

    /**
     * Price ticks are dropped unless priceUpdatesEnabled is set, which attaching does, and a user
     * is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        if (!priceUpdatesEnabled) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        refreshHoldFunds(event.getPriceInfo());
    }

    @OnClick(R.id.monkey_record_tv)
    public void onCapitalRecordClicked() {
        CapitalRecordActivity.start();
    }

    @OnClick(R.id.tv_recharge)
    public void onRechargeClicked() {
        //充值
        RechargeActivity.start();
    }

    @OnClick(R.id.tv_withdraw)
    public void onWithdrawClicked() {
        //提现
        WithdrawActivity.launch();
    }

    public void onLoginStateChanged() {
        refreshAccountFunds();
    }


    /**
     * Writes total funds from the account amount and available funds from the trade margin.
     * refreshHoldFunds(null) then overwrites the total and the profit text with values adjusted
     * for positions. When logged out or without account info, all three texts show the default
     * string.
     */
    public void refreshAccountFunds() {
        AccountInfo account = UserManager.getInstance().getAccountInfo();
        if (account == null || !UserManager.getInstance().isLogin()) {
            showDefaultFunds();
            return;
        }
        totalFundsTv.setText(AmountFormat.toFixedString(account.getAmount()));
        availableFundsTv.setText(AmountFormat.toFixedString(account.getTradeMargin()));
        holdFundsTv.setText(AmountFormat.toFixedString(null));
        // A null price always leads to a recompute, unlike a tick, which is filtered by contract.
        refreshHoldFunds(null);
    }

    private void showDefaultFunds() {
        availableFundsTv.setText(R.string.funds_default_text);
        totalFundsTv.setText(R.string.funds_default_text);
        holdFundsTv.setText(R.string.funds_default_text);
    }

    /**
     * Recomputes only when needed. A null priceInfo always proceeds, while a tick proceeds only if
     * some held position's commodity id equals the tick's contract code. For example, with two
     * positions on other contracts, a tick for a third contract returns and leaves the texts
     * unchanged. With no positions, the total falls back to the plain account amount.
     */
    private void refreshHoldFunds(@Nullable IPriceInfo priceInfo) {
        AccountInfo account = UserManager.getInstance().getAccountInfo();
        // This check ignores login state; onPriceChange checks login before calling in.
        if (account == null) {
            showDefaultFunds();
            return;
        }
        List<HoldPositionInfo> holdPositions = HoldPositionManager.getInstance().getHoldPositions();
        if (holdPositions == null || holdPositions.isEmpty()) {
            totalFundsTv.setText(AmountFormat.toFixedString(account.getAmount()));
            holdFundsTv.setText(AmountFormat.toFixedString(null));
            return;
        }
        if (priceInfo != null) {
            boolean need = false;
            for (HoldPositionInfo holdPosition : holdPositions) {
                if (holdPosition.getCommodityId().equals(priceInfo.getContractCode())) {
                    need = true;
                    break;
                }
            }
            if (!need) {
                return;
            }
        }
        updateTotalsWithPositions(account, holdPositions);
    }

    /**
     * Sums each position's profit or loss from the latest cached price and the SKU weight. It then
     * shows the account amount plus that sum as total funds, and the sum itself, signed, as the
     * profit text. Positions without a cached price or SKU info add nothing. Example: an account
     * amount of 1000.00, one position adding 12.50 and a coupon position with a negative diff
     * adding 0.00 give a total of 1012.50.
     */
    private void updateTotalsWithPositions(AccountInfo account, @NonNull List<HoldPositionInfo> holdPositions) {
        BigDecimal totalHoldFund = BigDecimal.ZERO;
        for (HoldPositionInfo holdPosition : holdPositions) {
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(holdPosition.getCommodityId());
            SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(holdPosition.getSkuId());
            if (priceInfo != null && skuInfo != null) {
                BigDecimal diff = PriceFormatter.calculateDirectionalDiff(
                        holdPosition.getOpenDirector(),
                        holdPosition.getHoldPositionPrice(),
                        priceInfo.getLatestPrice());
                BigDecimal amount;
                // A negative diff means the position is losing. Coupon positions have such losses
                // counted as zero, while their gains still count.
                if (holdPosition.isCoupon() && diff.signum() < 0) {
                    // 体验券不计亏损
                    amount = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
                } else {
                    amount = PriceFormatter.calculateAmount(diff,
                            holdPosition.getNum(), skuInfo.getWeight());
                }
                totalHoldFund = totalHoldFund.add(amount);
            }
        }
        totalFundsTv.setText(AmountFormat.toFixedString(account.getAmount().add(totalHoldFund)));
        holdFundsTv.setText(PriceFormatter.toSignedPlainText(getContext(), totalHoldFund));
    }
}
