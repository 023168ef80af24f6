/*
 * Binds AiCustomerFragment to its layout. The constructor fills etMessage and recyclerView from
 * the source view and routes clicks on the send button and on the human-service layout to
 * onViewClicked. unbind reverses this once, clearing the fields and the listeners.
 */
package com.valvidex.invest.modules.service;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class AiCustomerFragment_ViewBinding implements Unbinder {
    private AiCustomerFragment target;

    private View sendView;

    private View humanServiceView;

    @UiThread
    public AiCustomerFragment_ViewBinding(final AiCustomerFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing or a view has the wrong type, so the
        // layout must contain all four ids.
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
        this.sendView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump_to_human_customer_service_layout, "method 'onViewClicked'");
        this.humanServiceView = view;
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
        AiCustomerFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind throw the exception above.
        this.target = null;
        target.etMessage = null;
        target.recyclerView = null;
        this.sendView.setOnClickListener(null);
        this.sendView = null;
        this.humanServiceView.setOnClickListener(null);
        this.humanServiceView = null;
    }
}
