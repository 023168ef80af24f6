/*
 * Flows children left to right and wraps them onto a new line when the width runs out. Each
 * child's margins count toward its footprint. horizontalSpacing is subtracted between neighbours,
 * so children on a line overlap by that amount, while verticalSpacing is added as a gap between
 * lines. onMeasure and onLayout walk the children with the same wrapping rule. The
 * generateLayoutParams overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.valvidex.invest.R;

public class PileLayout extends ViewGroup {
    protected float horizontalSpacing;
    protected float verticalSpacing;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults are 10dp horizontal and 4dp vertical spacing.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        // getDimension returns pixels, so the defaults are converted from dp here; at density 2
        // they come to 8px vertical and 20px horizontal.
        verticalSpacing = array.getDimension(R.styleable.PileLayout_verticalSpacing, dpToPx(4));
        horizontalSpacing = array.getDimension(R.styleable.PileLayout_horizontalSpacing, dpToPx(10));
        array.recycle();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content MarginLayoutParams, so the casts in
        // onMeasure and onLayout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams ( ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // childWidth and childHeight collect the widest line and the stacked line heights, while
        // childLineWidth and lineHeight track the current line.
        int childLineWidth = 0;
        int childWidth = 0;
        int childHeight = 0;
        int lineHeight = 0;
        int linePosition = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A gone last child still has to close the open line; otherwise that line's height
                // and width would be left out.
                if (i == count - 1) {
                    childHeight += lineHeight;
                    childWidth = Math.max(childWidth, childLineWidth);
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childMeasureWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childMeasureHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            float sumChildLineWidth = childLineWidth + childMeasureWidth;
            // Example: with spacing 10, a line already 90px wide and a next child 50px wide give
            // 90 + 50 - 10 = 130px, which is compared against the width inside the padding.
            if (linePosition > 0) sumChildLineWidth -= horizontalSpacing;
            if (sumChildLineWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                childWidth = Math.max(childWidth, childLineWidth);
                // verticalSpacing is a float, so the compound assignment truncates the sum back to
                // int.
                childHeight += lineHeight + verticalSpacing;
                childLineWidth = childMeasureWidth;
                lineHeight = childMeasureHeight;
                linePosition = 0;
            } else {
                childLineWidth = (int) sumChildLineWidth;
                lineHeight = Math.max(lineHeight, childMeasureHeight);
            }
            if (i == count - 1) {
                childWidth = Math.max(childLineWidth, childWidth);
                childHeight += lineHeight;
            }
            linePosition++;
        }
        // Under EXACTLY the given size is used. Otherwise the size is the content plus padding,
        // which is just the padding when no child is visible.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : (childWidth + getPaddingLeft() + getPaddingRight()),
                heightMode == MeasureSpec.EXACTLY ? heightSize : (childHeight + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineHeight = 0;
        int linePosition = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childMeasureWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // Wraps when the child would cross the right padding. left already has the overlap
            // taken off after the previous child.
            if (left + childMeasureWidth + getPaddingRight() > width) {
                left = getPaddingLeft();
                top += lineHeight + verticalSpacing;
                lineHeight = 0;
                linePosition = 0;
            }
            child.layout(left + params.leftMargin, top + params.topMargin,
                    left + params.leftMargin + child.getMeasuredWidth(), top + params.topMargin + child.getMeasuredHeight());
            left += childMeasureWidth;
            lineHeight = Math.max(lineHeight, params.topMargin + child.getMeasuredHeight() + params.bottomMargin);
            // Taking the spacing off left makes the next child start that far inside this child's
            // right edge.
            if (linePosition != count - 1) left -= horizontalSpacing;
            linePosition++;
        }
    }

    /**
     * Converts dp to pixels using the current display density.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
}
