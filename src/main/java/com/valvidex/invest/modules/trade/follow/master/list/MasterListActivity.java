/*
 * Shows the master ranking in a single-fragment screen, choosing the weekly or the daily profit
 * fragment from the isWeek value passed through the router.
 */
package com.valvidex.invest.modules.trade.follow.master.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.SingleFragActivity;
import com.valvidex.invest.modules.main.chance.DayProfitFragment;
import com.valvidex.invest.modules.main.chance.WeekProfitFragment;

/**
 * 牛人榜：周榜或日榜。
 */
@Route(path = "/master/list")
public class MasterListActivity extends SingleFragActivity {

    @Autowired
    boolean isWeek;

    public static void start(boolean isWeek) {
        ARouter.getInstance().build("/master/list").withBoolean("isWeek", isWeek).navigation();
    }

    @Override
    protected Fragment createFragment() {
        // With no extra, isWeek stays false, so the daily fragment is shown.
        return isWeek ? WeekProfitFragment.newInstance() : DayProfitFragment.newInstance();
    }

    @Override
    protected void initData() {
        setTitle(R.string.master_ranking_list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so isWeek already holds the intent value when the base
        // class's onCreate work begins.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}
