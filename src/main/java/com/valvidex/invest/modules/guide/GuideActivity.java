/*
 * Pages through the guide image URLs from EXTRA_IMAGES, and the enter button shows only on the
 * last page. The adapter and the page listener both read images. The button saves
 * key_has_show_guide, routes to /app/main and closes this screen.
 */
package com.valvidex.invest.modules.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.utils.storage.SpUtils;

import java.util.List;

/**
 * Shows the guide images SplashActivity hands over, one page each. The enter button on the last
 * page marks the guide as shown and opens the main screen (route /app/main).
 */
public class GuideActivity extends BaseActivity {

    public static final String EXTRA_IMAGES = "extra_images";

    private List<String> images;
    private View enterTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // Read before the adapter and showEnter use it; both call size() on it.
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        ViewPager guideVp = findViewById(R.id.guide_vp);
        enterTv = findViewById(R.id.enter_tv);
        guideVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                // CENTER_CROP fills the page and trims the overflow, so images of any aspect ratio
                // cover the screen.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideHelper.with(GuideActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        guideVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnter(position);
            }
        });
        // onPageSelected does not fire for the first page, so the button state is set once by
        // hand. With one image, the button shows at once.
        showEnter(0);
        enterTv.setOnClickListener(v -> {
            SpUtils.putBoolean("key_has_show_guide", true);
            ARouter.getInstance().build("/app/main").navigation(this);
            // Finishing removes the guide from the back stack, so Back from the main screen does
            // not return here.
            finish();
        });
    }

    private void showEnter(int position) {
        // With 3 images the button is visible only at position 2 and gone at positions 0 and 1.
        enterTv.setVisibility(position == images.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
