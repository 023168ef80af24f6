// Stand-in for Huawei ML Kit's bank-card capture (com.huawei.hms.mlplugin.card.bcr.MLBcrCapture): instead of the
// camera, it answers with the card number set with setCardNumber, or cancelled when none is set.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class MLBcrCapture {
    private static volatile String cardNumber;

    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int code, Bitmap bitmap);

        void onDenied();
    }

    /**
     * Sets the number the next captures read off the card; null (the default) makes them cancelled.
     */
    public static void setCardNumber(String number) {
        cardNumber = number;
    }

    MLBcrCapture() {
    }

    /**
     * Answers on the main thread, as the capture screen does when it closes.
     */
    public void captureFrame(Context context, Callback callback) {
        String number = cardNumber;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (number != null) {
                callback.onSuccess(new MLBcrCaptureResult(number));
            } else {
                callback.onCanceled();
            }
        });
    }
}
