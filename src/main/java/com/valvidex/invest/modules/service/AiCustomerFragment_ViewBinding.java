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

/**
 * Binds the input, the list and two click targets of AiCustomerFragment; unbind undoes each of
 * these.
 */
public class AiCustomerFragment_ViewBinding implements Unbinder {
    private AiCustomerFragment target;

    private View view7f0a0058;

    private View view7f0a0288;

    @UiThread
    public AiCustomerFragment_ViewBinding(final AiCustomerFragment target, View source) {
        this.target = target;

        View view;
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
        this.view7f0a0058 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump_to_human_customer_service_layout, "method 'onViewClicked'");
        this.view7f0a0288 = view;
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
        // unbind may run only once; a second call throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMessage = null;
        target.recyclerView = null;
        this.view7f0a0058.setOnClickListener(null);
        this.view7f0a0058 = null;
        this.view7f0a0288.setOnClickListener(null);
        this.view7f0a0288 = null;
    }
}
