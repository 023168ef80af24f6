/*
 * Binds the permission activity's two buttons and routes their clicks into onViewClicked. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument form
 * finds think_about_tv and open_now_tv, stores them in the activity's fields, keeps its own
 * references and installs click listeners. unbind reverses every step so the views stop calling
 * back into the activity.
 */
package com.valvidex.invest.modules.main.permission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class PermissionTipsDialog_ViewBinding implements Unbinder {
	private PermissionTipsDialog target;

	/**
	 * These are kept here so unbind can still detach the listeners after the activity's own fields
	 * have been nulled.
	 */
	private View thinkAboutView;
	private View openNowView;

	@UiThread
	public PermissionTipsDialog_ViewBinding(PermissionTipsDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PermissionTipsDialog_ViewBinding(final PermissionTipsDialog target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.think_about_tv, "field 'thinkAboutTv' and method 'onViewClicked'");
		target.thinkAboutTv = Utils.castView(view, R.id.think_about_tv, "field 'thinkAboutTv'", TextView.class);
		thinkAboutView = view;
		// The debouncing listener ignores taps that arrive before the main thread runs its queued
		// re-enable. A quick double tap therefore reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.open_now_tv, "field 'openNowTv' and method 'onViewClicked'");
		target.openNowTv = Utils.castView(view, R.id.open_now_tv, "field 'openNowTv'", TextView.class);
		openNowView = view;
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
		PermissionTipsDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.thinkAboutTv = null;
		target.openNowTv = null;

		// Removing the listeners matters because each anonymous listener holds the activity as its
		// captured target.
		thinkAboutView.setOnClickListener(null);
		thinkAboutView = null;
		openNowView.setOnClickListener(null);
		openNowView = null;
	}
}
