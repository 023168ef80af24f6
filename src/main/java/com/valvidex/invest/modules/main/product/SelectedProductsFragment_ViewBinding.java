/*
 * Looks up the fragment's title, loading view, search bar and search box in the inflated layout
 * and assigns them to its fields. Binding fails if any id is absent or has the wrong type. unbind
 * nulls all four fields, which is why the fragment checks mLoadingView for null before using it,
 * and a second unbind throws.
 */
package com.valvidex.invest.modules.main.product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.views.LoadingView;

public class SelectedProductsFragment_ViewBinding implements Unbinder {
  private SelectedProductsFragment target;

  @UiThread
  public SelectedProductsFragment_ViewBinding(SelectedProductsFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_title is the same id the permission dialog binds, but this lookup is scoped to the
    // fragment's own root view.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLoadingView = null;
    target.searchLayout = null;
    target.edtSearch = null;
  }
}
