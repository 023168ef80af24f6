/*
 * QuotationSlaveChartFragment implements this together with ISlaveChartInterface; it passes prices
 * and the touch listener on to a LineChartView, and all setters may be called before that view
 * exists.
 */
package com.syw.chart.view;

import com.syw.chart.listener.ChartTouchListener;
import com.syw.chart.listener.OnChartListener;

/**
 * The main chart of a quotation screen.
 */
public interface IMainChartInterface {
    void setChartParams(ChartParams params);

    void setOnChartListener(OnChartListener listener);

    /** The prices to draw, oldest first. */
    void setPrices(float[] prices);

    void setChartTouchListener(ChartTouchListener listener);
}
