/*
 * Serves as a view-less hop for incoming links: if no MainActivity instance exists yet,
 * RouteHelper.openFallback runs first, then the intent's data URI goes to RouteHelper.route, and
 * the activity finishes inside onCreate.
 */
package com.valvidex.invest.modules.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.route.RouteHelper;
import com.syw.base.utils.common.ActivityUtils;

public class RouterActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasMainActivity= ActivityUtils.isActivityExists(this, MainActivity.class);
        if(!hasMainActivity){
            RouteHelper.openFallback();
        }
        //路由跳转
        RouteHelper.route(getIntent().getData(), true);
        //这里只做中转，不需要有页面，因此创建即销毁
        finish();
    }
}
