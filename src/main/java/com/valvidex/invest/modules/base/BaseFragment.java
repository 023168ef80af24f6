/*
 * Gives tabbed screens a ViewPager of child fragments under a MagicIndicator title row, plus a
 * data load that runs only once. initView finds the three views, and a subclass then calls
 * initTabs. Its pager adapter and navigator both read the titles field, so replacing that field in
 * notifyPagesChanged updates counts and labels together. The loaded flag lets loadData run a
 * single time, either from initData or, in lazy mode, from the first resume while the page is
 * visible.
 */
package com.valvidex.invest.modules.base;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvidex.invest.R;
import com.valvidex.invest.utils.indicator.TabTitleViewFactory;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab page that holds pages under a row of titles: the layout's title_tv, magic_indicator and
 * view_pager. {@link #initTabs()} builds the pages of {@link #getTitles()} and
 * {@link #getItem(int)}; {@link #notifyPagesChanged()} builds them again after the titles change.
 * The data is loaded once the view is set up, or with {@link #isLazyLoad()} when the page first
 * resumes; each time the page is unhidden, {@link #onRefreshData()} and
 * {@link #refreshAccountCard()} run.
 */
public abstract class BaseFragment extends com.syw.base.app.BaseFragment {

    protected ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private TextView titleTv;
    private CommonNavigator navigator;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Starts empty, so counts are zero and selectTab does nothing before initTabs; getTabTitle
     * still throws then.
     */
    private String[] titles = new String[0];
    /**
     * Never reset, so later resumes and unhides do not reload; onRefreshData covers those.
     */
    private boolean loaded;

    @Override
    protected void initView() {
        // getView() must be non-null here, so this can run only once the fragment's view exists.
        viewPager = getView().findViewById(R.id.view_pager);
        magicIndicator = getView().findViewById(R.id.magic_indicator);
        titleTv = getView().findViewById(R.id.title_tv);
    }

    @Override
    protected void initData() {
        if (!isLazyLoad()) {
            loadPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments skip the load here; the first resume while visible does it.
        if (isLazyLoad() && !isHidden()) {
            loadPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs on every unhide, whether or not loadData has run.
            onRefreshData();
            refreshAccountCard();
        }
    }

    private void loadPage() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Reached only through loadPage, so it runs at most once per fragment instance.
     */
    protected void loadData() {
    }

    protected void onRefreshData() {
    }

    protected void refreshAccountCard() {
    }

    protected void setTitleText(int resId) {
        // Null when the layout has no title_tv or before initView, and then the call is ignored.
        if (titleTv != null) {
            titleTv.setText(resId);
        }
    }

    public abstract String[] getTitles();

    public abstract Fragment getItem(int position);

    /** True when the titles share the row's width, false when they scroll. */
    public boolean isAdjustMode() {
        return true;
    }

    /**
     * Returns null by default; override it to give the title row an indicator.
     */
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    public IPagerTitleView createTitleView(Context context, int index, String title) {
        return TabTitleViewFactory.create(context, index, title, this);
    }

    protected void initTabs() {
        titles = getTitles();
        // With this behaviour only the current page reaches RESUMED, so each page's onResume marks
        // it becoming the visible tab.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return BaseFragment.this.getItem(position);
            }

            @Override
            public int getCount() {
                // Reads the field rather than the array held when the adapter was built, so the
                // new titles from notifyPagesChanged are picked up.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        navigator = new CommonNavigator(getContext());
        // Read once here, so a different isAdjustMode takes effect only when initTabs runs again.
        navigator.setAdjustMode(isAdjustMode());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index, titles[index]);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        magicIndicator.setNavigator(navigator);
        // Keeps the title row's scrolling and selection in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /** Takes the titles again and rebuilds the pages and their titles. */
    protected void notifyPagesChanged() {
        titles = getTitles();
        // Needs initTabs to have run, otherwise pagerAdapter and navigator are still null.
        pagerAdapter.notifyDataSetChanged();
        navigator.notifyDataSetChanged();
    }

    protected void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    protected String getTabTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside the current titles.
        return titles[position];
    }

    /** A title was tapped: its page is shown. */
    public void onTabSelected(int page) {
        viewPager.setCurrentItem(page);
    }

    /** Shows the page whose title is the given one. */
    protected void selectTab(String title) {
        for (int i = 0; i < titles.length; i++) {
            // The first exact match wins; a title not in the list leaves the current page as it
            // is.
            if (titles[i].equals(title)) {
                onTabSelected(i);
                return;
            }
        }
    }
}
