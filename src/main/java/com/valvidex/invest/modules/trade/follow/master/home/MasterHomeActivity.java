/*
 * Hosts a single MasterHomeFragment for one master and is reached through the router path
 * /master/home with a userId extra.
 */
package com.valvidex.invest.modules.trade.follow.master.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.SingleFragActivity;

@Route(path = "/master/home")
public class MasterHomeActivity extends SingleFragActivity {

    @Autowired
    String userId;

    /**
     * Opens this screen through the router; the path and extra key must match the route annotation
     * and the autowired injector.
     */
    public static void start(String userId){
        ARouter.getInstance().build("/master/home").withString("userId",userId).navigation();
    }

    @Override
    protected Fragment createFragment() {
        // Relies on userId having been injected in onCreate; a missing extra gives the fragment a
        // null id.
        return MasterHomeFragment.newInstance(userId);
    }

    @Override
    protected void initData() {
        setTitle(R.string.master_info);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so userId is set before any base-class setup that
        // may create the fragment.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

}
