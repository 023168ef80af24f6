/*
 * ButterKnife binding for HomeFragment. The constructor finds the list, the status bar view and
 * the float image view stub in the given root view and assigns them to the fragment's fields.
 * unbind clears those same three fields. A binding can be unbound only once; a second unbind
 * throws.
 */
package com.valvidex.invest.modules.main.home;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout.
        homeFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        homeFragment.statusBarView = Utils.findRequiredView(view, R.id.status_bar_view, "field 'statusBarView'");
        homeFragment.rechargePopupViewStub = Utils.findRequiredViewAsType(view, R.id.recharge_popup_view_stub, "field 'rechargePopupViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment != null) {
            // target is cleared before the fields so that a repeat unbind reaches the exception
            // below.
            this.target = null;
            homeFragment.mRecyclerView = null;
            homeFragment.statusBarView = null;
            homeFragment.rechargePopupViewStub = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
