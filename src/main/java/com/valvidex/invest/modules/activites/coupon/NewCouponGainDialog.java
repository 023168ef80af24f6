/*
 * Shows a coupon gain result in a narrow activity window and lets the user go on to trades or to a
 * recharge. start packs the PopTypeInfo and coupon type into a new-task intent. onCreate and
 * onNewIntent copy them into fields through readIntent, and initData fills the three text views
 * from that info, or from fixed fallback texts when it is absent. Every button path ends in
 * finish, which tells the injected CouponPresenter which coupon type's dialog closed and turns off
 * the exit animation.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.event.TabSwitchEvent;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.common.display.ScreenInfo;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

import javax.inject.Inject;

public class NewCouponGainDialog extends BaseActivity {

    private static final String COUPON_GAIN_KEY = "key_coupon_gain";
    private static final String COUPON_TYPE_KEY = "key_coupon_type";

    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.balance_order_desc)
    TextView balanceOrderDesc;
    @BindView(R.id.coupon_order_desc)
    TextView couponOrderDesc;

    /**
     * Null when the intent carried no info extra; initData then shows the fixed fallback texts
     * instead.
     */
    @Nullable
    private PopTypeInfo popTypeInfo;
    /**
     * Passed to the presenter on every close so it knows which dialog ended.
     */
    private String couponType;

    @Inject
    CouponPresenter presenter;

    private void readIntent(Intent intent) {
        popTypeInfo = intent.getParcelableExtra(COUPON_GAIN_KEY);
        couponType = intent.getStringExtra(COUPON_TYPE_KEY);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen. The cast
     * selects the Parcelable overload of putExtra, which matches the getParcelableExtra call in
     * readIntent.
     */
    public static void start(Context context, PopTypeInfo popTypeInfo, String couponType) {
        Intent intent = new Intent(context, NewCouponGainDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(COUPON_GAIN_KEY, (Parcelable) popTypeInfo);
        intent.putExtra(COUPON_TYPE_KEY, couponType);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the presenter hears of the close from the close, trade and
        // recharge buttons alike.
        presenter.onDialogClosed(couponType);
        // Passing 0, 0 right after finish replaces the exit animation with none.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the fields are already set while the base class sets up
        // the screen.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is the smaller of the screen width and 300dp: if dp2px gives 900px for 300dp,
        // a 1080px screen gets 900px, while a 720px screen keeps its full 720px.
        layoutParams.width = Math.min(ScreenInfo.screenWidth, DensityUtil.dp2px(300.0F));
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields change here; the texts set by initData are not redrawn, but a later
        // finish reports the new coupon type.
        readIntent(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (popTypeInfo != null) {
            BigDecimal closeGainAndLoss = popTypeInfo.getCloseGainAndLoss();
            if (closeGainAndLoss != null) {
                // stripTrailingZeros with toPlainString drops padding and exponents: 12.50 shows
                // as "+12.5元" and 100.00 as "+100元" rather than "1E+2". When the amount is null
                // the profit view keeps its layout text.
                profitTv.setText("+" + closeGainAndLoss.stripTrailingZeros().toPlainString() + "元");
            }
            balanceOrderDesc.setText(popTypeInfo.getBalanceDesc());
            couponOrderDesc.setText(popTypeInfo.getNewCouponDesc());
        } else {
            balanceOrderDesc.setText("最高可盈利400%");
            couponOrderDesc.setText("最高可盈利10%");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_coupon_gain;
    }

    @OnClick({R.id.close_btn, R.id.go_hold_tv, R.id.now_recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.go_hold_tv:
                // Switches to the transaction tab and also posts its history page before closing.
                MainActivity.navigateToTab(MainActivity.TAB_TRANSACTION);
                EventBus.getDefault().post(new TabSwitchEvent(TradeFragment.TAB_HISTORY));
                finish();
                break;
            case R.id.now_recharge_tv:
                // Opens the recharge screen, then closes this one, which also notifies the
                // presenter.
                RechargeActivity.start();
                finish();
                break;
        }
    }
}
