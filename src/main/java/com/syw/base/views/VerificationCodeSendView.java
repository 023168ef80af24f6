/*
 * A text view that runs a 60-second countdown on a CountDownTimer ticking once a second. Each
 * start cancels any running timer first. Detaching from the window also cancels it, so the timer
 * never updates a view that is gone.
 */
package com.syw.base.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button of an SMS code form. {@link #startCountdown()} disables it for 60 seconds
 * and shows the seconds left through the timer string (one %1$s argument); then, or on
 * {@link #stopCountdown()}, it shows the send-again string and takes taps again.
 */
public class VerificationCodeSendView extends AppCompatTextView {
    private static final long COUNTDOWN_MILLIS = 60_000;

    /**
     * Must be set before startCountdown; the string gets the seconds left as its %1$s argument.
     */
    private int timerStrResId;
    /**
     * Left at 0, the text is not changed when the countdown stops.
     */
    private int sendAgainStrResId;
    private CountDownTimer timer;

    public VerificationCodeSendView(Context context) {
        super(context);
    }

    public VerificationCodeSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimerStrResId(@StringRes int resId) {
        timerStrResId = resId;
    }

    public void setSendAgainStrResId(@StringRes int resId) {
        sendAgainStrResId = resId;
    }

    public void startCountdown() {
        stopTimer();
        // While disabled the view takes no taps, until the countdown ends or is stopped.
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the milliseconds up to whole seconds, so the first tick shows 60 and not
                // 59; e.g. 58 990 ms left gives (58 990 + 999) / 1000 = 59.
                setText(getContext().getString(timerStrResId, String.valueOf((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // The natural end goes through the same reset as a manual stop: the view is
                // enabled and shows the send-again text.
                stopCountdown();
            }
        }.start();
    }

    public void stopCountdown() {
        stopTimer();
        setEnabled(true);
        if (sendAgainStrResId != 0) {
            setText(sendAgainStrResId);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
