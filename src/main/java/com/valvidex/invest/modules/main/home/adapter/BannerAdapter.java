/*
 * ViewPager adapter that turns its own copy of a banner list into full-size image pages. setData
 * replaces the copy and notifies; because getItemPosition always answers POSITION_NONE, the pager
 * then drops and rebuilds every page, so new images appear. Each page is a plain ImageView that
 * serves as both the page's view and its key object.
 */
package com.valvidex.invest.modules.main.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valvidex.invest.beans.BannerInfo;
import com.syw.base.utils.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a banner carousel: one image per banner; a tap hands the banner to the listener.
 */
public class BannerAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(BannerInfo info);
    }

    /**
     * A private copy, so changes to the caller's list after setData never show.
     */
    private final List<BannerInfo> banners = new ArrayList<>();
    private OnBannerClickListener onBannerClickListener;

    public void setData(List<BannerInfo> data) {
        banners.clear();
        // A null list just empties the carousel.
        if (data != null) {
            banners.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerInfo info = banners.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideHelper.with(container.getContext()).load(info.getMainPhoto()).into(imageView);
        // The listener is read at tap time, so setting it after pages exist still works, and a tap
        // with none set does nothing.
        imageView.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onBannerClick(info);
            }
        });
        // The pager expects instantiateItem to attach the view it returns, which destroyItem later
        // removes.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
