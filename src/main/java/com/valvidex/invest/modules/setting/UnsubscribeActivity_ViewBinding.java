/*
 * Wires the unsubscribe button in UnsubscribeActivity's layout to its no-argument onViewClicked
 * through a debouncing click listener, and removes that link on unbind. Only one view is bound and
 * no activity field is set. A missing button id fails at construction with a message naming the
 * method.
 */
package com.valvidex.invest.modules.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class UnsubscribeActivity_ViewBinding implements Unbinder {
  private UnsubscribeActivity target;

  private View unsubscribeView;

  @UiThread
  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target) {
    // Searches the whole window by using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnsubscribeActivity_ViewBinding(final UnsubscribeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unsubscribe_btn, "method 'onViewClicked'");
    unsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener that holds the activity.
    unsubscribeView.setOnClickListener(null);
    unsubscribeView = null;
  }
}
