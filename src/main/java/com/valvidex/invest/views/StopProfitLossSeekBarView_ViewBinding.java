/*
 * ButterKnife binding for StopProfitLossSeekBarView, used by ButterKnife.bind(this) in that view's
 * initView. The constructor looks up each required child by id and assigns it to the view's
 * fields. It attaches debouncing click listeners to the minus and add buttons, and both forward to
 * onViewClicked. unbind reverses this by clearing the fields and listeners.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class StopProfitLossSeekBarView_ViewBinding implements Unbinder {
    /**
     * Bound view, set to null by unbind. A second unbind fails on this null check.
     */
    private StopProfitLossSeekBarView target;

    /**
     * Kept so that unbind can remove the click listeners it set on the minus and add buttons.
     */
    private View minusBtnView;
    private View addBtnView;

    @UiThread
    public StopProfitLossSeekBarView_ViewBinding(StopProfitLossSeekBarView target) {
        // Uses the view as its own lookup root, since the children are inflated into it.
        this(target, target);
    }

    @UiThread
    public StopProfitLossSeekBarView_ViewBinding(final StopProfitLossSeekBarView target, View source) {
        this.target = target;

        View view;
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
        target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        // findRequiredView fails if the id is missing from the inflated layout, so layout ids and
        // bound fields must match.
        view = Utils.findRequiredView(source, R.id.minus_btn, "field 'minusBtn' and method 'onViewClicked'");
        target.minusBtn = view;
        minusBtnView = view;
        // DebouncingOnClickListener ignores fast repeated taps, so a double tap steps the bar only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = view;
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.monkey_tv, "field 'amountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopProfitLossSeekBarView target = this.target;
        // Unbinding twice throws instead of silently clearing null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.percentTv = null;
        target.defaultTv = null;
        target.pointTv = null;
        target.seekBar = null;
        target.minusBtn = null;
        target.addBtn = null;
        target.amountTv = null;

        // Removes the listeners so the buttons no longer hold references back to the view.
        minusBtnView.setOnClickListener(null);
        minusBtnView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;

    }
}
