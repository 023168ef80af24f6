/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation centred
 * inside itself. All three constructors reach initView, which builds the animation view once and
 * starts it. The refresh layout then drives the header through the RefreshHeader callbacks:
 * onMoving scales the animation with drag progress, and onStateChanged restarts playback when the
 * header returns to idle or pull-down. The other callbacks are left empty.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.syw.base.common.display.DensityUtil;

public class LottieRefreshHeader extends LinearLayout implements RefreshHeader {

    private LottieAnimationView lottieView;

    public LottieRefreshHeader(Context context) {
        this(context, null);
    }

    public LottieRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        lottieView = new LottieAnimationView(getContext());
        // The animation is loaded from the app's refresh.json asset, and loop(true) keeps it
        // cycling instead of stopping after one pass.
        lottieView.setAnimation("refresh.json");
        lottieView.loop(true);

        lottieView.playAnimation();

        // The animation view is a fixed 50dp square, and the header asks for at least 72dp of
        // height so the layout has room to show it.
        addView(lottieView, DensityUtil.dp2px(50), DensityUtil.dp2px(50));

        setMinimumHeight(DensityUtil.dp2px(72));
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the idle and pull-down states restart playback. Every other state leaves the
        // animation as it is, still looping from its last start.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                lottieView.playAnimation();
                break;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The scale is one half plus half the drag percent. At percent 0 the view is at half size
        // and at 1 it is at full size; for example, 0.4 gives 0.5 + 0.2 = 0.7 on both axes.
        lottieView.setScaleX(0.5f + percent * 0.5f);
        lottieView.setScaleY(0.5f + percent * 0.5f);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks the layout for no extra delay after the refresh finishes, before the
        // header collapses.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }
}
