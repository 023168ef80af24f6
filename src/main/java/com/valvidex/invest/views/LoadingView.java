/*
 * A frame holding one centered text view for an empty-list message; callers reach it through
 * getNoDataTv and set its text.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表的空数据提示。
 */
public class LoadingView extends FrameLayout {

    private final TextView noDataTv;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataTv = new TextView(context);
        noDataTv.setGravity(Gravity.CENTER);
        // The text view takes the full width with wrapped height, so its centered text sits across
        // the whole frame.
        addView(noDataTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getNoDataTv() {
        return noDataTv;
    }
}
