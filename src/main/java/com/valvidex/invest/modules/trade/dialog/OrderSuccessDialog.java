/*
 * Shows a popup-sized activity after an order is placed, filled from an OrderSuccessInfo passed in
 * the launching intent. startOrderSuccess packs the info as a Parcelable extra, onCreate reads it
 * back into orderInfo and narrows the window, and initData then picks one of three panels: the
 * experience and points progress panel when no coupon was used, a new-registration coupon panel,
 * or a generic coupon panel. The progress panel animates an experience bar through expAnimator,
 * which finish cancels. onViewClick sends the buttons to closing, web pages, recharge or the trade
 * tab's holdings list.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.event.TabSwitchEvent;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.valvidex.invest.net.ApiConfig;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.ScreenInfo;
import com.syw.base.utils.glide.GlideHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs as an activity, not a dialog, and is sized in onCreate to 90% of the screen width with
 * wrapped height.
 */
public class OrderSuccessDialog extends BaseActivity {

    /**
     * Intent extra key shared by startOrderSuccess and readOrderInfo; the info only arrives if
     * both use it.
     */
    private static final String ORDER_SUCCESS_INFO_KEY = "key_order_success_info";

    @BindView(R.id.total_experience_tv)
    TextView totalExperienceTv;
    @BindView(R.id.total_integral_tv)
    TextView totalIntegralTv;
    @BindView(R.id.experience_tv)
    TextView experienceTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;

    @BindView(R.id.extra_integral_tv)
    TextView extraIntegralTv;
    @BindView(R.id.integral_level_rule_tv)
    TextView integralLevelRuleTv;

    @BindView(R.id.mall_tv)
    TextView mallTv;
    @BindView(R.id.order_form)
    TextView orderForm;
    @BindView(R.id.continue_order)
    TextView continueOrder;
    @BindView(R.id.novice_order_form)
    TextView noviceOrderForm;

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.level_tv)
    TextView levelTv;

    @BindView(R.id.follow_integral_layout)
    ConstraintLayout followIntegralLayout;

    @BindView(R.id.order_success_coupon_layout)
    ConstraintLayout orderSuccessCouponLayout;
    @BindView(R.id.order_success_new_coupon_layout)
    ConstraintLayout orderSuccessNewCouponLayout;
    @BindView(R.id.order_success_cash_layout)
    ConstraintLayout orderSuccessCashLayout;
    @BindView(R.id.user_layout)
    ConstraintLayout userLayout;
    @BindView(R.id.order_success_new_coupon_content)
    TextView newCouponContent;
    @BindView(R.id.order_success_coupon_content)
    TextView couponContent;
    @BindView(R.id.new_coupon_img)
    ImageView newCouponImg;

    /**
     * Bar whose width showUserProgress animates to show experience progress toward the next level.
     */
    @BindView(R.id.current_exp_bg)
    View currentExpBg;

    /**
     * Stays null if the launching intent carried no info extra, in which case initData leaves
     * every panel as inflated.
     */
    private OrderSuccessInfo orderInfo;

    /**
     * Kept so finish can cancel a running animation; null when no progress panel was shown or
     * after finish.
     */
    private ValueAnimator expAnimator;

    /**
     * 打开下单成功页面
     *
     * @param context          上下文
     * @param orderSuccessInfo 订单信息
     */

    public static void startOrderSuccess(Context context, OrderSuccessInfo orderSuccessInfo) {
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity.
        Intent intent = new Intent(context, OrderSuccessDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast selects the Parcelable overload of putExtra, matching the getParcelableExtra
        // read in readOrderInfo.
        intent.putExtra(ORDER_SUCCESS_INFO_KEY, (Parcelable) orderSuccessInfo);
        context.startActivity(intent);
    }

    private void readOrderInfo(Intent intent) {
        orderInfo = intent.getParcelableExtra(ORDER_SUCCESS_INFO_KEY);
    }

    @Override
    public void finish() {
        // Stopping the animator here keeps its update listener from resizing currentExpBg while
        // the screen is closing.
        if (null != expAnimator) {
            expAnimator.cancel();
            expAnimator = null;
        }
        // Zero resource ids turn off the exit transition, so the panel disappears without
        // animation.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so orderInfo is already set if the base class's creation path
        // calls initData.
        readOrderInfo(getIntent());
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 90% of the screen width; showUserProgress uses the same factor so a full bar spans the
        // window.
        params.width = (int) (ScreenInfo.screenWidth * 0.9f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_success;
    }

    @Override
    protected void initData() {

        if (orderInfo == null) {
            return;
        }

        // The follow panel shows the extra points earned by a follow trade, for example "+5".
        if (orderInfo.isFollowTrade()) {
            followIntegralLayout.setVisibility(View.VISIBLE);
            extraIntegralTv.setText("+" + orderInfo.getFollowRetPoint());
        } else {
            followIntegralLayout.setVisibility(View.GONE);
        }

        // Each order turns on one of three panels: progress when no coupon was used, the
        // new-registration coupon panel, or the generic coupon panel.
        if (!orderInfo.isUseCoupon()) {
            showUserProgress();
        } else if ("NEW_REGISTER".equals(orderInfo.getCouponType())) {
            orderSuccessNewCouponLayout.setVisibility(View.VISIBLE);
            // The novice button takes the place of both the regular order-list and continue
            // buttons.
            noviceOrderForm.setVisibility(View.VISIBLE);
            orderForm.setVisibility(View.GONE);
            continueOrder.setVisibility(View.GONE);
            String name = orderInfo.getDisplayName();
            newCouponContent.setText(getString(R.string.order_success_new_coupon_content, name));
            SpannableString spannableString = new SpannableString(newCouponContent.getText());
            // Spans are placed by fixed character offsets in the formatted string; with a
            // three-character name, end is 4 + 3 + 2 = 9, so characters 4 to 8 get the main color
            // and the last four get the title color. Changing the string resource text shifts what
            // these offsets cover.
            int end = 4 + name.length() + 2;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_color)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main)), 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_color)), spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            newCouponContent.setText(spannableString);
        } else {
            orderSuccessCouponLayout.setVisibility(View.VISIBLE);
            // Colors the layout's own coupon text by fixed offsets: characters 0 to 3 in title
            // color, 4 to 12 in main color, then 13 up to but not including the last character in
            // title color.
            SpannableString spannableString = new SpannableString(couponContent.getText());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main)), 4, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_color)), 13, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponContent.setText(spannableString);
        }
    }

    private void showUserProgress() {
        orderSuccessCashLayout.setVisibility(View.VISIBLE);

        // Either object may be null; a missing user skips the avatar load, and missing experience
        // info leaves the level and total points text unset.
        User user = UserManager.getInstance().getUser();
        UserExperienceInfo userExperienceInfo = UserManager.getInstance().getUserExperienceInfo();

        if (user != null) {
            GlideHelper.with(this)
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
        }

        // Experience after this order, e.g. 250 before plus 50 added gives 300; with 1200 needed
        // for the next level and a 1080 px screen the bar target below is 300 / 1200 * 972 = 243
        // px.
        int totalExperience = orderInfo.getPreExper() + orderInfo.getAddExper();

        // 经验条目标宽度：按当前经验占升级所需经验的比例，乘以弹窗宽度
        expAnimator = ValueAnimator.ofFloat(0f, (int) ((double) totalExperience / orderInfo.getNextLevelExper() * (ScreenInfo.screenWidth * 0.9f)));

        // The same LayoutParams object is changed on every frame and handed back so the view lays
        // out again.
        ViewGroup.LayoutParams layoutParams = currentExpBg.getLayoutParams();

        expAnimator.addUpdateListener(animation -> {
            updateExpBarWidth(layoutParams, animation);
        });
        // The bar grows from zero to its target width over two seconds.
        expAnimator.setDuration(2000L);
        expAnimator.start();

        if (null != userExperienceInfo) {
            levelTv.setText(getString(R.string.order_level, userExperienceInfo.getLevel()));

            int totalIntegral = 0;
            if (orderInfo.isFollowTrade()) {
                // getPoint() is a long, cast to int before summing, e.g. 120 + 10 added + 5 follow
                // gives 135.
                totalIntegral = (int) userExperienceInfo.getPoint() + orderInfo.getAddPoint() + orderInfo.getFollowRetPoint();
            } else {
                totalIntegral = (int) userExperienceInfo.getPoint() + orderInfo.getAddPoint();
            }
            totalIntegralTv.setText(getString(R.string.order_success_integral, totalIntegral));
        }

        // Set even when experience info is missing, since it depends only on orderInfo.
        totalExperienceTv.setText(getString(R.string.order_success_experience, totalExperience));
        experienceTv.setText("+" + orderInfo.getAddExper());
        integralTv.setText("+" + orderInfo.getAddPoint());

    }

    /**
     * Converts the animator's boxed Float to whole pixels; setLayoutParams is needed because
     * changing the width field alone does not request a new layout.
     */
    private void updateExpBarWidth(ViewGroup.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.width = (int) ((float) animation.getAnimatedValue());
        currentExpBg.setLayoutParams(layoutParams);
    }

    /**
     * Seven clickable ids share this handler, and the binding class attaches listeners for exactly
     * these ids.
     */
    @OnClick({R.id.continue_order, R.id.follow_integral_layout, R.id.mall_tv, R.id.integral_level_rule_tv, R.id.new_coupon_img, R.id.novice_order_form, R.id.order_form})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.continue_order:
                finish();
                break;
            case R.id.integral_level_rule_tv:
                // Opens the points and level rules page in the in-app browser; the mall text and
                // the follow panel both open the mall page.
                BrowserActivity.start(ApiConfig.ApiUrls.INTEGRAL_RULE_URL, null, true);
                break;
            case R.id.mall_tv:
            case R.id.follow_integral_layout:
                BrowserActivity.start(ApiConfig.ApiUrls.MALL_URL, null, true);
                break;
            case R.id.order_form:
            case R.id.novice_order_form:
                // Closes this panel, switches the main screen to the trading tab, then posts an
                // event asking the trade screen to show its holdings tab.
                finish();
                MainActivity.navigateToTab(MainActivity.TAB_TRANSACTION);
                EventBus.getDefault().post(new TabSwitchEvent(TradeFragment.TAB_HOLD));
                break;
            case R.id.new_coupon_img:
                // The new-registration coupon image leads to the recharge screen.
                RechargeActivity.start();
                break;
            default:
                break;
        }
    }
}
