package com.syw.chart.view;

/**
 * The settings a screen hands to its charts.
 */
public class ChartParams {
}
