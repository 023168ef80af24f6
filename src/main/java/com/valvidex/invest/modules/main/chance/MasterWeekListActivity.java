/*
 * Screen that hosts a single WeekProfitFragment and titles itself with the master ranking list
 * string.
 */
package com.valvidex.invest.modules.main.chance;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.SingleFragActivity;

/**
 * 高手周榜页。
 */
public class MasterWeekListActivity extends SingleFragActivity {

    @Override
    protected Fragment createFragment() {
        return WeekProfitFragment.newInstance();
    }

    @Override
    protected void initData() {
        setTitle(R.string.master_ranking_list);
    }
}
