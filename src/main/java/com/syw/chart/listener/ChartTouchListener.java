/*
 * LineChartView calls onGestureStart on a down event, onGestureMove on each move, and onGestureEnd
 * on up or cancel.
 */
package com.syw.chart.listener;

/**
 * Told when a touch gesture on a chart starts, moves and ends, so that the enclosing layout can
 * stop intercepting touches meanwhile.
 */
public interface ChartTouchListener {
    void onGestureStart();

    void onGestureEnd();

    void onGestureMove();
}
