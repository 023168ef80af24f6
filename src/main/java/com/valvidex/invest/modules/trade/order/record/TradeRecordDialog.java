/*
 * Claims the gift points of one closed trade when the dialog is first shown and reports the
 * outcome in a single text line. The caller registers a listener through a static field before
 * show. That listener hears the point count on success and gets a refresh request when the dialog
 * closes, after which it is cleared.
 */
package com.valvidex.invest.modules.trade.order.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvidex.invest.R;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Claims the gift points of a closed order and tells the result; the row that opened it is told
 * the points received and, on close, to refresh.
 */
public class TradeRecordDialog extends Dialog {
    /**
     * Static, so every instance shares it and it outlives the dialog. The dismiss listener clears
     * it, so each caller must set it again before the next show.
     */
    private static Callback callback;

    private final String tradeId;
    private TextView contentTv;

    public interface Callback {
        void onRefresh();

        void onGiftPointReceived(int point);
    }

    public static void show(Context context, String tradeId) {
        new TradeRecordDialog(context, tradeId).show();
    }

    public static void setCallback(Callback callback) {
        TradeRecordDialog.callback = callback;
    }

    private TradeRecordDialog(@NonNull Context context, String tradeId) {
        super(context);
        this.tradeId = tradeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trade_record);
        contentTv = findViewById(R.id.content_tv);
        findViewById(R.id.ok_btn).setOnClickListener(v -> dismiss());
        // Refresh fires once per dismissal and then clears the callback. A dialog closed before
        // the claim answers therefore never reports the points, though its text is still updated.
        setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.onRefresh();
                callback = null;
            }
        });
        // The claim starts in onCreate, so it is sent once, the first time the dialog is shown,
        // and it is not bound to the dialog's lifetime.
        ApiConfig.create(ApiService.class).receiveGiftPoint(tradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer point) {
                        // A null point count is shown and reported as 0.
                        int received = point != null ? point : 0;
                        contentTv.setText(getContext().getString(R.string.trade_record_point_received, received));
                        if (callback != null) {
                            callback.onGiftPointReceived(received);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the server message replaces the text and the callback is not
                        // told.
                        contentTv.setText(msg);
                    }
                });
    }
}
