package com.valvidex.invest.modules.account.capital.recharge.adapter;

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
 * Pages of the recharge banner: one image a banner, a tap tells the click listener.
 */
public class BannerAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(BannerInfo info);
    }

    private final List<BannerInfo> data = new ArrayList<>();
    private OnBannerClickListener listener;

    public void setData(List<BannerInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerInfo info = data.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideHelper.with(container.getContext()).load(info.getMainPhoto()).into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(info);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
