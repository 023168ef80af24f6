/*
 * Registers the news list screen under the route /information/list. It hosts InformationFragment
 * in SingleFragActivity and titles it main_tab_information.
 */
package com.valvidex.invest.modules.information;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.SingleFragActivity;

/**
 * 资讯页。
 */
@Route(path = "/information/list")
public class InformationActivity extends SingleFragActivity {

    public static void start() {
        // The path matches the @Route above, so ARouter resolves it to this activity.
        ARouter.getInstance().build("/information/list").navigation();
    }

    @Override
    protected Fragment createFragment() {
        return new InformationFragment();
    }

    @Override
    protected void initData() {
        setTitle(R.string.main_tab_information);
    }
}
