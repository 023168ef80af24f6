/*
 * ButterKnife binding that fills MainActivity's view fields from the layout and clears them again.
 * Each constructor looks every view up by id under a source view and fails at once if one is
 * missing or of the wrong type. unbind nulls the fields and may be called only once.
 */
package com.valvidex.invest.modules.main;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syw.base.widgets.fragmenttab.FragmentTabHost;
import com.valvidex.invest.R;

/**
 * Binds the main screen's coordinator, tab host, cover view and popup stub.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.popupViewStub = Utils.findRequiredViewAsType(source, R.id.popup_view_stub, "field 'popupViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the activity.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mTabHost = null;
    target.view = null;
    target.popupViewStub = null;
  }
}
