/*
 * Builds a horizontal row of text items that sort and filter a follow-order list: three sort
 * items, two period items, one time item and a clear item. Every item reports taps to a single
 * listener. The sort items also keep exactly one of themselves marked selected through setSort.
 * Taps made before a listener is set are dropped, except that the sort highlight still moves.
 */
package com.valvidex.invest.modules.trade.follow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidex.invest.ui.follow.master.enums.SortType;

/**
 * 跟单榜表头：排序、周期、时间筛选。
 */
public class FollowOrderListHeaderView extends LinearLayout {

    /**
     * Index i of this array is tied to SortType.values()[i], so the labels must follow the enum's
     * declaration order.
     */
    private static final String[] SORT_NAMES = {"综合", "胜率", "连胜"};
    /**
     * Parallel to PERIOD_NAMES: tapping the first period label reports 1, and tapping the second
     * reports 7.
     */
    private static final Integer[] PERIODS = {1, 7};
    private static final String[] PERIOD_NAMES = {"日", "周"};
    private static final String[] TIMES = {"TODAY"};
    private static final String[] TIME_NAMES = {"今日"};

    private OnSortFilterChangeListener listener;
    private final TextView[] sortViews = new TextView[SORT_NAMES.length];

    public FollowOrderListHeaderView(Context context) {
        this(context, null);
    }

    public FollowOrderListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SORT_NAMES.length; i++) {
            // Captured separately on each iteration, so tapping the second label always reports
            // SortType.values()[1]; SortType needs at least three constants, or this lookup
            // throws.
            SortType sort = SortType.values()[i];
            sortViews[i] = addItem(SORT_NAMES[i]);
            // The highlight is updated first and the listener is told second, so the row already
            // shows the new sort when the listener runs.
            sortViews[i].setOnClickListener(v -> {
                setSort(sort);
                if (listener != null) {
                    listener.onSortChanged(sort);
                }
            });
        }
        for (int i = 0; i < PERIODS.length; i++) {
            Integer period = PERIODS[i];
            addItem(PERIOD_NAMES[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPeriodChanged(period);
                }
            });
        }
        for (int i = 0; i < TIMES.length; i++) {
            String time = TIMES[i];
            addItem(TIME_NAMES[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTimeChanged(time);
                }
            });
        }
        addItem("清除").setOnClickListener(v -> {
            if (listener != null) {
                listener.onFilterCleared();
            }
        });
    }

    private TextView addItem(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // These padding values are raw pixels, not dp.
        view.setPadding(16, 8, 16, 8);
        addView(view);
        return view;
    }

    public void setOnSortFilterChangeListener(OnSortFilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects only the view whose index equals sort.ordinal(); for example, ordinal 2 selects the
     * third item and clears the other two.
     */
    public void setSort(SortType sort) {
        for (int i = 0; i < sortViews.length; i++) {
            sortViews[i].setSelected(i == sort.ordinal());
        }
    }

    public interface OnSortFilterChangeListener {
        void onPeriodChanged(Integer period);

        void onSortChanged(@NonNull SortType sort);

        void onTimeChanged(String time);

        void onFilterCleared();
    }
}
