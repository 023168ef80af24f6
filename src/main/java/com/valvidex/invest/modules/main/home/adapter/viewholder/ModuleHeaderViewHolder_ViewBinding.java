/*
 * Attaches a ModuleHeaderViewHolder to its layout. The title text, more button and title icon are
 * stored on the holder. Both the more button and the root view send clicks to the holder's
 * no-argument onViewClicked, so either one opens the same section. unbind clears the three fields
 * and both listeners.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class ModuleHeaderViewHolder_ViewBinding implements Unbinder {
  private ModuleHeaderViewHolder target;

  /**
   * viewRootView and viewMoreBtn are kept only so that unbind can remove their click listeners.
   * The root view has no field on the holder, so this is its only reference.
   */
  private View viewRootView;

  private View viewMoreBtn;

  @UiThread
  public ModuleHeaderViewHolder_ViewBinding(final ModuleHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'onViewClicked'");
    target.moreBtn = Utils.castView(view, R.id.more_btn, "field 'moreBtn'", TextView.class);
    viewMoreBtn = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.moreBtn = null;
    target.titleIv = null;

    viewMoreBtn.setOnClickListener(null);
    viewMoreBtn = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
