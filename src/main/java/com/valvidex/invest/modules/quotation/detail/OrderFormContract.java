/*
 * Declares the form's callback for positions closed on the server, reported as comma-joined ids.
 */
package com.valvidex.invest.modules.quotation.detail;

/**
 * The quick close form and its presenter.
 */
public interface OrderFormContract {

    interface View {
        /** The positions of the comma-joined ids were closed on the server. */
        void onCloseOrdersSuccess(String selectIds);
    }
}
