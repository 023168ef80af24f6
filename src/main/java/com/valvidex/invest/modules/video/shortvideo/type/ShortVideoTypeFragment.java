/*
 * Shows a swipeable pager of short-video lists, with one tab and page for each video type.
 * loadData and refresh both ask the injected presenter for the types. The presenter calls back
 * into showTypes, which stores the list and builds the pages. The tab callbacks and createPage all
 * read that stored list, so they depend on showTypes having run first.
 */
package com.valvidex.invest.modules.video.shortvideo.type;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.base.BaseViewPagerFragment;
import com.valvidex.invest.modules.video.shortvideo.beans.ShortVideoType;
import com.valvidex.invest.modules.video.shortvideo.list.ShortVideoListFragment;

import java.util.List;

import javax.inject.Inject;

public class ShortVideoTypeFragment extends BaseViewPagerFragment implements ShortVideoTypeContract.TypeViewContract {

    /**
     * Only showTypes assigns this; until then every callback that reads it would find it null.
     */
    private List<ShortVideoType> types;

    @Inject
    ShortVideoTypePresenter presenter;

    private void requestTypes() {
        presenter.loadTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_view_pager_without_appbar;
    }

    public static ShortVideoTypeFragment newInstance() {
        return new ShortVideoTypeFragment();
    }

    @Override
    public boolean isFixedTabs() {
        // With 5 types this returns true; with 6 it returns false.
        return types.size() <= 5;
    }

    @Override
    public String[] getTypeNames() {
        // Titles follow list order, so tab i names the same type that createPage(i) uses.
        String[] strings = new String[types.size()];
        for (int i = 0; i < types.size(); ++i) {
            strings[i] = types.get(i).getName();
        }
        return strings;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        presenter.loadTypes();
    }

    @Override
    protected void refresh() {
        requestTypes();
    }

    @Override
    public void showTypes(List<ShortVideoType> types) {
        this.types = types;
        setupPages();
        // The pages are built first. A limit of 3 keeps up to three pages on each side of the
        // current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public Fragment createPage(int position) {
        // Each page is a new list fragment built for that type's video id.
        return ShortVideoListFragment.newInstance(types.get(position).getVideoId());
    }
}
