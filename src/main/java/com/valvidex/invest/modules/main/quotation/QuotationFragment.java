/*
 * Shows quotation channels as pages of a pager, with a fixed hot page first and one page per
 * loaded channel. Loading and refreshing both call presenter.start. onChannelsLoaded stores the
 * channels and calls notifyPagesChanged, and getTitles and getItem produce the pages. Both offset
 * channel indexes by one for the hot page, so their counts must stay in step.
 */
package com.valvidex.invest.modules.main.quotation;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.MarketChannel;
import com.valvidex.invest.modules.base.BaseFragment;
import com.valvidex.invest.modules.main.quotation.list.hot.HotListFragment;
import com.valvidex.invest.modules.main.quotation.list.channel.ChannelListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 行情栏目页：第一页为热门，其余为各行情类别
 */
public class QuotationFragment extends BaseFragment implements ChannelContract.View {

    @Inject
    ChannelPresenter presenter;

    /**
     * Starts empty, so before any load getTitles yields only the hot title.
     */
    private List<MarketChannel> channels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.main_tab_quotation);
        initTabs();
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                UmengEventTracker.logEventWithParam(getContext(), "quote_tab_click", "name", getTabTitle(position));
            }
        });
    }

    /**
     * 请求栏目列表
     */
    private void requestChannels() {
        presenter.start();
    }

    @Override
    protected void onRefreshData() {
        requestChannels();
    }

    @Override
    protected void loadData() {
        requestChannels();
    }


    @Override
    public boolean isAdjustMode() {
        return false;
    }

    @Override
    public void onChannelsLoaded(List<MarketChannel> datas) {
        // A null result keeps the previous channels.
        if (datas == null) return;

        channels = datas;

        notifyPagesChanged();  //刷新分页

        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public String[] getTitles() {
        // One slot more than there are channels, for the hot page: two channels give three titles,
        // with hot first.
        String[] titles = new String[channels.size() + 1];

        titles[0] = getResources().getString(R.string.hot);

        final int len = channels.size();

        for (int i = 0; i < len; i++) {
            titles[i + 1] = channels.get(i).getChannelName();
        }

        return titles;
    }

    @Override
    public Fragment getItem(int pos) {
        if (pos == 0) {
            return HotListFragment.newInstance();
        }

        // Page n maps to channel n - 1.
        return ChannelListFragment.newInstance(channels.get(pos - 1).getChannelCode());
    }
}
