/*
 * Renders the home page header: the avatar, a greeting or login prompt, and shortcut icons.
 * refresh switches between a logged-in state, filled from UserManager's user, and a logged-out
 * state. The constructor calls refresh once with the current login status. A tap on the avatar or
 * greeting goes to login or to the user tab, depending on whether the user is logged in. The
 * service and coupon icons open their screens, and every tap also logs analytics events.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.message.MessageCenterActivity;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.utils.DateUtils;
import com.syw.base.utils.glide.GlideHelper;

import java.util.List;

public class HomeTitleViewHolder extends RecyclerView.ViewHolder {

    public HomeTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding must come before refresh, which writes to the bound views.
        ButterKnife.bind(this, itemView);
        refresh(UserManager.getInstance().isLogin());
    }

    public void refresh(boolean isLogin) {
        if (isLogin) {
            // This assumes getUser returns a non-null user whenever isLogin is true.
            User user = UserManager.getInstance().getUser();
            // circleCrop clips the photo into a circle, and default_user shows until it has
            // loaded.
            GlideHelper.with(itemView.getContext())
                    .load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .circleCrop()
                    .into(avatarIv);
            // time-of-day greeting followed by the user's nickname
            String greeting = DateUtils.getDayPeriod();
            loginTv.setText(greeting + "好," + user.getShowNickname());
            refreshCoupons();
        } else {
            // Logged out: shows the default avatar and the login prompt, and hides the service
            // flag.
            avatarIv.setImageDrawable(itemView.getContext().getDrawable(R.drawable.new_icon_home_user));
            loginTv.setText(R.string.not_login_tips);
            serviceFlayIv.setVisibility(View.GONE);
        }
    }

    public void refreshCoupons() {
        loadCoupons();
    }

    public void loadCoupons() {
        if (UserManager.getInstance().isLogin()) {
            List<CouponInfo> couponInfos = CouponManager.getInstance().getCoupons();
            if (couponInfos != null) {
                couponInfos.size();
            }
        }
    }

    /**
     * Only this setter can show the service flag, and the logged-out branch of refresh hides it
     * again.
     */
    public void setServiceFlagVisible(boolean isVisiblie){
        if (isVisiblie){
            serviceFlayIv.setVisibility(View.VISIBLE);
        }else {
            serviceFlayIv.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.avatar_iv) ImageView avatarIv;
    @BindView(R.id.login_tv) TextView loginTv;
    @BindView(R.id.service_flag_iv) ImageView serviceFlayIv;

    @OnClick({R.id.avatar_iv, R.id.login_tv, R.id.service_iv, R.id.coupon_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:
            case R.id.login_tv:
                UmengEventTracker.logEvent(view.getContext(), "index_head_userinfo_click");
                // The login state is read when the tap happens, not taken from the last refresh,
                // so the right branch runs even if the header was not refreshed after a login
                // change.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.navigateToLogin();
                } else {
                    MainActivity.navigateToTab(MainActivity.TAB_USER);
                    UmengEventTracker.logEvent(view.getContext(), "index_head_userinfo_view_click");
                }
                break;
            case R.id.service_iv:
                MessageCenterActivity.start();
                UmengEventTracker.logEvent(view.getContext(), "index_head_service_click");
                break;
            case R.id.coupon_iv:
                // The coupon icon opens the recharge screen.
                RechargeActivity.start();
                UmengEventTracker.logEvent(view.getContext(), "index_head_coupon_click");
                break;
        }
    }
}
