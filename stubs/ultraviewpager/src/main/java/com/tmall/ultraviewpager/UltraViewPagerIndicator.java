// Stand-in for UltraViewPager's indicator (com.tmall.ultraviewpager.UltraViewPagerIndicator with its builder
// IUltraIndicatorBuilder): a row of dots, one a page, the current page's in the focus colour; build() places it in
// its UltraViewPager at the given gravity and margins.
package com.tmall.ultraviewpager;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerIndicator extends View {

    private final UltraViewPager ultraViewPager;
    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor;
    private int normalColor;
    private int radius;
    private int gravity;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    UltraViewPagerIndicator(UltraViewPager ultraViewPager, ViewPager viewPager) {
        super(ultraViewPager.getContext());
        this.ultraViewPager = ultraViewPager;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /**
     * The dots run across the pager: HORIZONTAL is the only orientation.
     */
    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        // The orientation argument is ignored in this stub, so asking for a vertical indicator
        // still lays the dots out in a row; UltraViewPager itself can stack its indicator
        // vertically.
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public UltraViewPagerIndicator setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public void build() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        ultraViewPager.removeView(this);
        ultraViewPager.addView(this, params);
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Dots of 2 * radius with a gap of one radius between them.
        int width = count == 0 ? 0 : count * 2 * radius + (count - 1) * radius;
        int height = count == 0 ? 0 : 2 * radius;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(getPaddingLeft() + radius + i * 3 * radius, getPaddingTop() + radius, radius, paint);
        }
    }
}
