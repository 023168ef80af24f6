/*
 * Shows an order card with two entries that open the order list in an in-app browser, one for
 * unfinished orders and one for completed ones. The constructors inflate the layout and bind
 * clicks through ButterKnife. A click while logged out sends the user to login instead.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.net.ApiConfig;

public class UserOrderCardView extends ConstraintLayout {

    public UserOrderCardView(Context context) {
        this(context, null);
    }

    public UserOrderCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserOrderCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.view_user_order_card, this);
        ButterKnife.bind(this);
    }



    @OnClick({R.id.unfinished_order_ll, R.id.completed_order_ll})
    public void onViewClick(View v) {
        // The login check comes first, so neither order page opens for a logged-out user.
        if(!(UserManager.getInstance().isLogin())) {
            LoginActivity.navigateToLogin();
            return;
        }

        switch (v.getId()) {
            case R.id.unfinished_order_ll:
                // The status number is substituted into the ORDER_LIST URL template: 2 for the
                // unfinished entry and 5 for the completed one. Both pages share the same title
                // and pass false as the third argument.
                BrowserActivity.start(String.format(ApiConfig.Urls.ORDER_LIST, 2), "我的订单", false);

                break;
            case R.id.completed_order_ll:
                BrowserActivity.start(String.format(ApiConfig.Urls.ORDER_LIST, 5), "我的订单", false);
                break;
        }
    }
}
