/*
 * Read-only profile page that paints the cached User from UserManager once, in initData, with no
 * network call; the screen does not update if the user changes while it is open.
 */
package com.valvidex.invest.modules.account.userinfo;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.glide.GlideHelper;
import com.valvidex.invest.R;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.manager.UserManager;

/**
 * 个人信息: the logged-in user's avatar, nickname, mobile and real-name state as UserManager holds them.
 */
@Route(path = "/account/userinfo")
public class UserInfoActivity extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build("/account/userinfo").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        setTitle(R.string.user_info);
    }

    @Override
    protected void initData() {
        User user = UserManager.getInstance().getUser();
        // With no logged-in user the views keep their layout defaults.
        if (user == null) {
            return;
        }
        // The default avatar stands in while the photo loads or if none is set; circleCrop rounds
        // it.
        GlideHelper.with(this).load(user.getProfilePhoto()).placeholder(R.drawable.default_user).circleCrop()
                .into((ImageView) findViewById(R.id.avatar_iv));
        ((TextView) findViewById(R.id.nickname_tv)).setText(getString(R.string.user_info_nickname, user.getNickname()));
        ((TextView) findViewById(R.id.mobile_tv)).setText(getString(R.string.user_info_mobile, user.getMobile()));
        ((TextView) findViewById(R.id.realname_tv)).setText(getString(R.string.user_info_real_name,
                getString(user.isHasRealName() ? R.string.user_info_real_name_done : R.string.user_info_real_name_not)));
    }
}
