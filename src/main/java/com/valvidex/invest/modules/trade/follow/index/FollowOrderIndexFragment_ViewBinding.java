/*
 * Connects FollowOrderIndexFragment's annotated fields and click handler to views, using
 * ButterKnife. The constructor finds each required view in the source hierarchy and assigns the
 * fragment fields. It routes clicks on four views to the fragment's onViewClicked, which tells
 * them apart by id. The clicked views are held here only so unbind can remove their listeners.
 * unbind must run once; after it, the fragment's bound fields are null.
 */
package com.valvidex.invest.modules.trade.follow.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.trade.follow.views.FollowOrderListHeaderView;

public class FollowOrderIndexFragment_ViewBinding implements Unbinder {
    private FollowOrderIndexFragment target;

    private View viewRankingList;

    private View viewFollowRules;

    private View viewRefreshTime;

    private View viewRefreshFollow;

    @UiThread
    public FollowOrderIndexFragment_ViewBinding(final FollowOrderIndexFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in the message.
        target.masterRv = Utils.findRequiredViewAsType(source, R.id.master_rv, "field 'masterRv'", RecyclerView.class);
        target.masterTitleRv = Utils.findRequiredViewAsType(source, R.id.master_title_rv, "field 'masterTitleRv'", RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FollowOrderListHeaderView.class);
        // refresh_time is both a bound field and a click target. It is found once with
        // findRequiredView and then cast, so both uses share one lookup.
        view = Utils.findRequiredView(source, R.id.refresh_time, "field 'refreshTime' and method 'onViewClicked'");
        target.refreshTime = Utils.castView(view, R.id.refresh_time, "field 'refreshTime'", TextView.class);
        viewRefreshTime = view;
        // DebouncingOnClickListener drops clicks that follow each other too closely, so a double
        // tap does not open two screens or fire two refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The ranking, rules and refresh_follow views only need click handling, so they are kept
        // locally and never assigned to fragment fields.
        view = Utils.findRequiredView(source, R.id.master_ranking_list_tv, "method 'onViewClicked'");
        viewRankingList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_rules_btn, "method 'onViewClicked'");
        viewFollowRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_follow, "method 'onViewClicked'");
        viewRefreshFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowOrderIndexFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.masterRv = null;
        target.masterTitleRv = null;
        target.headerView = null;
        target.refreshTime = null;

        // Each listener is removed before its reference is dropped, so the views stop pointing
        // back at the fragment through the click lambdas.
        viewRefreshTime.setOnClickListener(null);
        viewRefreshTime = null;
        viewRankingList.setOnClickListener(null);
        viewRankingList = null;
        viewFollowRules.setOnClickListener(null);
        viewFollowRules = null;
        viewRefreshFollow.setOnClickListener(null);
        viewRefreshFollow = null;
    }
}
