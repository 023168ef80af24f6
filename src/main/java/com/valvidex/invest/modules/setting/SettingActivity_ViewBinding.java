/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to views in a layout,
 * and removes those links on unbind. The constructor looks up each required id in the source view
 * and fails with a message naming the field or method if an id is missing. It assigns the
 * activity's view fields and attaches a debouncing click listener that forwards the clicked view
 * to onViewClicked. Each clickable view is also kept in a private field, so unbind can detach its
 * listener after the activity's fields are cleared. The account_layout and clean_cache_btn ids are
 * wired for clicks only and have no activity field.
 */
package com.valvidex.invest.modules.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private SettingActivity target;

  /**
   * Private references to the clickable views, kept apart from the activity's fields so listeners
   * can still be cleared after those fields are nulled.
   */
  private View logoutView;

  private View followSettingView;

  private View unsubscribeView;

  private View aboutView;

  private View agreementView;

  private View disclaimerView;

  private View privacyStatementView;

  private View accountLayoutView;

  private View cleanCacheView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The cache size text has no click handler, so it is found and type-checked in one step.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = view;
    logoutView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_setting_btn, "field 'followSettingBtn' and method 'onViewClicked'");
    target.followSettingBtn = view;
    followSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsubscribe_btn, "field 'unsubscribeBtn' and method 'onViewClicked'");
    target.unsubscribeBtn = view;
    unsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn, "field 'aboutBtn' and method 'onViewClicked'");
    // These four fields are declared RelativeLayout, so the found view is cast with a failure
    // message naming the field if the layout uses another type.
    target.aboutBtn = Utils.castView(view, R.id.about_btn, "field 'aboutBtn'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_btn, "field 'agreementBtn' and method 'onViewClicked'");
    target.agreementBtn = Utils.castView(view, R.id.agreement_btn, "field 'agreementBtn'", RelativeLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimer_btn, "field 'disclaimerBtn' and method 'onViewClicked'");
    target.disclaimerBtn = Utils.castView(view, R.id.disclaimer_btn, "field 'disclaimerBtn'", RelativeLayout.class);
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_statement_btn, "field 'privacyStatementBtn' and method 'onViewClicked'");
    target.privacyStatementBtn = Utils.castView(view, R.id.privacy_statement_btn, "field 'privacyStatementBtn'", RelativeLayout.class);
    privacyStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The account and clean-cache entries are bound only for click handling.
    view = Utils.findRequiredView(source, R.id.account_layout, "method 'onViewClicked'");
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache_btn, "method 'onViewClicked'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching views of a layout that is going away.
    target.cacheSizeTv = null;
    target.logoutBtn = null;
    target.followSettingBtn = null;
    target.unsubscribeBtn = null;
    target.aboutBtn = null;
    target.agreementBtn = null;
    target.disclaimerBtn = null;
    target.privacyStatementBtn = null;

    // Removing listeners drops the anonymous listeners that hold the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    followSettingView.setOnClickListener(null);
    followSettingView = null;
    unsubscribeView.setOnClickListener(null);
    unsubscribeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
    privacyStatementView.setOnClickListener(null);
    privacyStatementView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
  }
}
