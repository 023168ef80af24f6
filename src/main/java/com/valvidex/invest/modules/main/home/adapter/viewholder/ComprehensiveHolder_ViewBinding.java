/*
 * Binds ComprehensiveHolder's views. The more_setting view is cast to TextView and given a
 * debounced click listener that calls startPage, and recyclerView is found by its id. unbind nulls
 * both fields and removes the click listener, and it may run only once.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class ComprehensiveHolder_ViewBinding implements Unbinder {
  private ComprehensiveHolder target;

  private View moreSettingView;

  @UiThread
  public ComprehensiveHolder_ViewBinding(final ComprehensiveHolder target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, so the same reference serves both the cast to the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'startPage'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", TextView.class);
    moreSettingView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a quick
    // double tap runs startPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPage();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreSetting = null;
    target.recyclerView = null;

    // Removing the listener means the view no longer holds a reference back to the holder.
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
  }
}
