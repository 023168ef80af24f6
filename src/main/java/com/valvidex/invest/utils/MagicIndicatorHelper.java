/*
 * Builds a CommonNavigator whose adapter serves one TabTitleViewFactory title per array entry,
 * then attaches it to the indicator. With no pager behind it, each tap drives the selection itself
 * by calling indicator.onPageSelected and then tells the listener the index.
 */
package com.valvidex.invest.utils;

import android.content.Context;

import com.valvidex.invest.utils.indicator.TabTitleViewFactory;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Fills a MagicIndicator with a row of titles that is not tied to a pager: a tap selects the title
 * and tells the listener its position.
 */
public final class MagicIndicatorHelper {

    private MagicIndicatorHelper() {
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public static void init(Context context, MagicIndicator indicator, String[] titles, OnTabClickListener listener) {
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read from the array on each call; an empty array gives an empty row.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return TabTitleViewFactory.create(context, titles[index], v -> {
                    // Selecting first lets the navigator recolour the titles through onSelected
                    // and onDeselected before the listener acts. The listener is called without a
                    // null check.
                    indicator.onPageSelected(index);
                    listener.onTabClick(index);
                });
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Null means no indicator line is drawn, so only the title colours mark the
                // selection.
                return null;
            }
        });
        indicator.setNavigator(navigator);
    }
}
