/*
 * Screen with a single action that opens the customer-service screen, started by an explicit
 * intent from a context. Layout and title come from resources, initData does nothing, and the
 * button click reaches onViewClicked through its ButterKnife binder.
 */
package com.valvidex.invest.modules.setting;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.service.ServiceActivity;
import com.syw.base.app.BaseActivity;

public class UnsubscribeActivity extends BaseActivity {

    /**
     * Uses a plain explicit intent, unlike the settings screen, which opens through a router path.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, UnsubscribeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected void initView() {
        setTitle(R.string.unsubscribe);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.unsubscribe_btn})
    public void onViewClicked() {
        // launch takes no arguments, so nothing from this screen is passed along.
        ServiceActivity.launch();
    }
}
