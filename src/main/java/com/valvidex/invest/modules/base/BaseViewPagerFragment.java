/*
 * Builds a swipeable set of pages with a title row once the page types are known. initView keeps
 * the ViewPager, and initData starts loadData. A subclass calls setupPages when getTypeNames is
 * ready. setupPages reads the names once, and both the FragmentPagerAdapter and the
 * CommonNavigator size themselves from that array. ViewPagerHelper then keeps the titles and the
 * pager in step.
 */
package com.valvidex.invest.modules.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syw.base.app.BaseFragment;
import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;
import com.valvidex.invest.utils.indicator.TabTitleViewFactory;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Pages whose types arrive from a request: {@link #loadData()} runs once the view is set up, and
 * {@link #setupPages()} then builds one page of {@link #createPage(int)} per name of
 * {@link #getTypeNames()} under a row of titles (magic_indicator, view_pager).
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected ViewPager viewPager;

    @Override
    protected void initView() {
        // Needed before setupPages, which uses viewPager and so must come after initView.
        viewPager = getView().findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        loadData();
    }

    protected abstract void loadData();

    protected void refresh() {
        loadData();
    }

    /** True when the titles share the row's width, false when they scroll. */
    public abstract boolean isFixedTabs();

    public abstract String[] getTypeNames();

    public abstract Fragment createPage(int position);

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected void setupPages() {
        // Captured once, so both adapters keep this length. New names need another setupPages
        // call, which builds fresh adapters.
        String[] names = getTypeNames();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED and
        // the others stop at STARTED. Lifecycle-driven page code, such as onResume, therefore runs
        // for the visible page only.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls this only for positions that have no fragment yet in the child
                // manager, so restored pages are reused.
                return createPage(position);
            }

            @Override
            public int getCount() {
                return names.length;
            }
        });
        MagicIndicator indicator = getView().findViewById(R.id.magic_indicator);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(isFixedTabs());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A tap on the title at index jumps the pager to the page with the same index.
                return TabTitleViewFactory.create(context, names[index], v -> viewPager.setCurrentItem(index));
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A null indicator means no line is drawn under the selected title.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        // Links the pager's scroll and selection events to the title row, so a swipe also moves
        // the highlight.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public void showLoading() {
    }

    public void showError() {
        ToastUtils.show(R.string.load_failed);
    }

    public void showEmpty() {
        ToastUtils.show(R.string.no_data);
    }
}
