/*
 * Shares setChartParams and setOnChartListener with IMainChartInterface, so one class implements
 * both with a single method each.
 */
package com.syw.chart.view;

import com.syw.chart.listener.OnChartListener;

/**
 * A secondary chart under the main chart of a quotation screen.
 */
public interface ISlaveChartInterface {
    void setChartParams(ChartParams params);

    void setOnChartListener(OnChartListener listener);
}
