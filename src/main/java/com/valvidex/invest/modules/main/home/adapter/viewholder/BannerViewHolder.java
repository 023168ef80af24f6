/*
 * Drives a home-page banner carousel built on UltraViewPager. The constructor binds the pager and
 * sets 15 dp side margins and a horizontal indicator at the bottom centre. It also attaches one
 * BannerAdapter whose click handler opens the banner's link and records analytics. setBanners
 * fills that adapter and starts auto-scrolling, or hides the pager when there is nothing to show.
 * setAutoScroll can pause or resume the rotation later.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.TimingKeyMapper;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.modules.main.home.adapter.BannerAdapter;
import com.valvidex.invest.route.Router;
import com.syw.base.common.display.DensityUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    private static final int AUTO_SCROLL_INTERVAL_MS = 3_000;
    private BannerAdapter adapter;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        // This must run before mBanner is used below, because it assigns that field through
        // BannerViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
        mBanner.setItemMargin(DensityUtil.dp2px(15F), 0, DensityUtil.dp2px(15F), 0);
        // initIndicator must come before getIndicator, which configures the indicator created
        // here; build applies the settings.
        mBanner.initIndicator();
        mBanner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setFocusColor(ContextCompat.getColor(itemView.getContext(), R.color.tab_text))
                .setNormalColor(Color.WHITE)
                .setMargin(0, 0, 20, 14)
                .setRadius(6)
                .build();
        adapter = new BannerAdapter();
        mBanner.setAdapter(adapter);
        // One click does four things: it navigates through Router, logs a Umeng event with the
        // title, records a timing key, and sends an EventTracker event with the title as
        // banner_id.
        adapter.setOnBannerClickListener(info -> {
            Router.open(info.getLinkUrl());
            UmengEventTracker.logEventWithParam(itemView.getContext(), "index_banner_click", "title", info.getTitle());
            TimingKeyMapper.recordTiming("banner_times");
            EventTracker.trackWithParam("横幅", "banner_id", info.getTitle());
        });
    }

    @BindView(R.id.banner)
    UltraViewPager mBanner;

    private boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public void setBanners(List<BannerInfo> banners) {
        if (isEmpty(banners)) {
            // Only hides the pager. The adapter keeps its old data and the auto-scroll state is
            // left unchanged.
            mBanner.setVisibility(View.GONE);
        } else {
            adapter.setData(banners);
            // refresh runs after setData so the pager rebuilds its pages for the new list before
            // it becomes visible.
            mBanner.refresh();
            mBanner.setVisibility(View.VISIBLE);
            setAutoScroll(true);
        }
    }

    /**
     * 设自动滚动模式
     */
    public void setAutoScroll(boolean enable) {
        if (!enable) {
            mBanner.disableAutoScroll();
        } else {
            // The interval is in milliseconds, so the pager advances every 3 seconds.
            mBanner.setAutoScroll(AUTO_SCROLL_INTERVAL_MS);
        }
    }
}
