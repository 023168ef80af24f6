package com.syw.chart.listener;

/**
 * The screen that hosts a chart; a chart keeps it as its listener.
 */
public interface OnChartListener {
}
