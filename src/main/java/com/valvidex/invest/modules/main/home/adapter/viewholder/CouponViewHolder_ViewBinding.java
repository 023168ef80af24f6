/*
 * Assigns CouponViewHolder's recyclerView and homePage from their ids, and throws an exception if
 * either is missing or of the wrong type. unbind nulls both fields.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class CouponViewHolder_ViewBinding implements Unbinder {
  private CouponViewHolder target;

  @UiThread
  public CouponViewHolder_ViewBinding(CouponViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.homePage = Utils.findRequiredViewAsType(source, R.id.home_page, "field 'homePage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponViewHolder target = this.target;
    // Clearing target first means a second unbind throws before it reaches the field writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.homePage = null;
  }
}
