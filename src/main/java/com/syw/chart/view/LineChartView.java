/*
 * Draws the prices as one path across the full width, scaling each value into a band that leaves
 * one text height free at the top and at the bottom, and reports the phases of each touch gesture
 * to an optional ChartTouchListener. setPrices stores the array and invalidates, so the next
 * onDraw recomputes everything from it; the array must not be null.
 */
package com.syw.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.syw.chart.listener.ChartTouchListener;

/**
 * A line through the prices, scaled between their lowest and highest value, with both values
 * written at the left edge.
 */
public class LineChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] prices = new float[0];
    private ChartTouchListener touchListener;

    public LineChartView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        // Stroke width and text size are converted from dp and sp to pixels with the screen
        // density, so they keep their size across screens.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.rgb(0xEB, 0x54, 0x55));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPrices(float[] prices) {
        this.prices = prices;
        invalidate();
    }

    public void setChartTouchListener(ChartTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two prices nothing is drawn, not even the labels; this also keeps the
        // step below from dividing by zero.
        if (prices.length < 2) {
            return;
        }
        float min = prices[0];
        float max = prices[0];
        for (float p : prices) {
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        // A flat series would give a range of zero; using 1 instead puts every point at max, on
        // the top edge of the band.
        float range = max - min == 0 ? 1 : max - min;
        float top = textPaint.getTextSize();
        float height = getHeight() - 2 * top;
        // Example: a height of 200 with a text size of 30 gives a band from 30 to 170; prices 10,
        // 20, 15 on a width of 300 land at (0,170), (150,30) and (300,100).
        float step = (float) getWidth() / (prices.length - 1);
        Path path = new Path();
        for (int i = 0; i < prices.length; i++) {
            float y = top + height * (max - prices[i]) / range;
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * step, y);
            }
        }
        canvas.drawPath(path, linePaint);
        canvas.drawText(String.valueOf(max), 0, top, textPaint);
        canvas.drawText(String.valueOf(min), 0, getHeight(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onGestureStart();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchListener.onGestureMove();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchListener.onGestureEnd();
                    break;
            }
        }
        // Returning true claims the gesture even without a listener, so the move, up and cancel
        // events keep coming to this view.
        return true;
    }
}
