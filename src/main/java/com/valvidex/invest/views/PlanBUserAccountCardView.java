/*
 * Shows the user's trade margin and experience points, and sends taps on the recharge button to
 * the recharge screen, or to login when logged out. Texts are filled at construction, again on
 * every attach, and on login, account and experience events received through the default EventBus
 * while attached. Every refresh reads its values from the UserManager singleton at that moment.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.UpdateAccountInfoEvent;
import com.valvidex.invest.event.UserExperienceEvent;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.utils.AmountFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanBUserAccountCardView extends ConstraintLayout {
    @BindView(R.id.point_tv)
    TextView pointTv;
    @BindView(R.id.all_monkey_tv)
    TextView allMoneyTv;

    public PlanBUserAccountCardView(Context context) {
        this(context, null);
    }

    public PlanBUserAccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanBUserAccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_plan_b_user_account_card, this);
        ButterKnife.bind(this);
        // Fills the texts right away, so the card shows current values as soon as it is built.
        refreshAll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // Events missed while detached are not replayed, so the texts are filled again.
        refreshAll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the register in onAttachedToWindow.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        updateAllMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserExperienceInfoEvent(UserExperienceEvent event) {
        updatePoint();
    }

    @OnClick({R.id.recharge_btn})
    public void onViewClick(View view) {
        // Any tap while logged out goes to login, whichever view was clicked.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.navigateToLogin();
            return;
        }
        if (view.getId() == R.id.recharge_btn) {
            // 充值
            RechargeActivity.start();
        }
    }

    /**
     * Order matters here. When logged out, updateAllMoney resets both fields to the default text,
     * and updatePoint then leaves pointTv untouched.
     */
    public void refreshAll() {
        updateAllMoney();
        updatePoint();
    }

    /**
     * With no account info, or when logged out, both texts get the default string, pointTv
     * included. For example, when logged in but the account info is not yet loaded, both show the
     * default; the updatePoint that follows in refreshAll then fills pointTv with the points.
     */
    public void updateAllMoney() {
        AccountInfo account = UserManager.getInstance().getAccountInfo();
        if (account == null || !UserManager.getInstance().isLogin()) {
            showDefaultText();
            return;
        }
        allMoneyTv.setText(AmountFormat.toFixedString(account.getTradeMargin()));
    }

    private void updatePoint() {
        // When logged out nothing is written here, so pointTv keeps whatever text it already has.
        if (UserManager.getInstance().isLogin()) {
            UserExperienceInfo userExperienceInfo = UserManager.getInstance().getUserExperienceInfo();
            if (userExperienceInfo == null) {
                // When logged in without experience info, a placeholder is shown rather than the
                // default resource text.
                pointTv.setText("--");
            } else {
                pointTv.setText(AmountFormat.formatLongWithCommas(userExperienceInfo.getPoint()));
            }
        }
    }


    private void showDefaultText() {
        allMoneyTv.setText(R.string.funds_default_text);
        pointTv.setText(R.string.funds_default_text);
    }
}
