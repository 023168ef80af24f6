/*
 * Opens the follow-order settings screen, which reuses the shared toolbar-list layout and only
 * sets its title.
 */
package com.valvidex.invest.modules.trade.follow.setting;

import android.content.Context;
import android.content.Intent;

import com.valvidex.invest.R;
import com.syw.base.app.BaseActivity;

/**
 * 跟单设置。
 */
public class FollowOrderSettingActivity extends BaseActivity {

    public static void start(Context context) {
        // Launched by an explicit intent that carries no extras.
        context.startActivity(new Intent(context, FollowOrderSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    protected void initView() {
        setTitle(R.string.follow_setting);
    }
}
