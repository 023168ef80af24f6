/*
 * Connects AboutActivity to its layout: the constructor looks up each view by id, stores four of
 * them in the activity's fields, and attaches a debouncing click listener to all five clickable
 * views that forwards to onViewClicked. The clickable views are also kept privately so unbind can
 * detach their listeners and drop every reference. Unbind works once; a second call throws.
 */
package com.valvidex.invest.modules.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * This and the other View fields exist only so unbind can remove the listeners.
   */
  private View privacyStatementView;

  private View moreClickView;

  private View scoreView;

  private View agreementView;

  private View disclaimerView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // The description strings only appear in the exception thrown when an id is missing or has the
    // wrong type.
    target.copyRightNameTv = Utils.findRequiredViewAsType(source, R.id.copyright_name_tv, "field 'copyRightNameTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.privacy_statement_btn, "field 'privacyStatementBtn' and method 'onViewClicked'");
    target.privacyStatementBtn = Utils.castView(view, R.id.privacy_statement_btn, "field 'privacyStatementBtn'", RelativeLayout.class);
    privacyStatementView = view;
    // The debouncing wrapper filters rapid repeated clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_click, "field 'ivMoreClick' and method 'onViewClicked'");
    target.ivMoreClick = Utils.castView(view, R.id.iv_more_click, "field 'ivMoreClick'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_btn, "field 'scoreBtn' and method 'onViewClicked'");
    target.scoreBtn = Utils.castView(view, R.id.score_btn, "field 'scoreBtn'", RelativeLayout.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Agreement and disclaimer have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.agreement_btn, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimer_btn, "method 'onViewClicked'");
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call stops at the check above.
    this.target = null;

    target.copyRightNameTv = null;
    target.privacyStatementBtn = null;
    target.ivMoreClick = null;
    target.scoreBtn = null;

    // Detaching listeners keeps the views from calling back into an unbound activity.
    privacyStatementView.setOnClickListener(null);
    privacyStatementView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
  }
}
