/*
 * Displays the order author's avatar, nickname and win-streak count in a horizontal row, and opens
 * that user's master home page on tap. bindOrder can be called repeatedly, and each call replaces
 * the image, the texts and the click target.
 */
package com.valvidex.invest.modules.trade.follow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.trade.beans.FollowOrderInfo;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.utils.glide.GlideHelper;

/**
 * 跟单卡片上的下单人：头像、昵称、连胜，点击进入牛人主页。
 */
public class FollowOrderUserInfoView extends LinearLayout {

    private final ImageView avatarIv;
    private final TextView nicknameTv;
    private final TextView winsTv;

    public FollowOrderUserInfoView(Context context) {
        this(context, null);
    }

    public FollowOrderUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        avatarIv = new ImageView(context);
        // The avatar is a fixed 24dp square, converted to pixels once at construction.
        addView(avatarIv, new LayoutParams(DensityUtil.dp2px(24f), DensityUtil.dp2px(24f)));
        nicknameTv = new TextView(context);
        addView(nicknameTv);
        winsTv = new TextView(context);
        addView(winsTv);
    }

    public void bindOrder(FollowOrderInfo orderInfo) {
        // Shows the placeholder until the photo loads, then crops the result to a circle.
        GlideHelper.with(this)
                .load(orderInfo.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(avatarIv);
        nicknameTv.setText(orderInfo.getNickname());
        // The streak number is turned into a string before formatting, so the resource's
        // placeholder receives text.
        winsTv.setText(getResources().getString(R.string.master_win_value, String.valueOf(orderInfo.getWinStreak())));
        // Captures this orderInfo, so a later bind replaces the user the click opens.
        setOnClickListener(v -> MasterHomeActivity.start(orderInfo.getUserId()));
    }
}
