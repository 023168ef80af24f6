/*
 * Keeps whatever the screen sets in fields, so the setters may run before or after onCreateView:
 * values set early are applied when the LineChartView is created, and values set later go to it at
 * once through chartView.
 */
package com.syw.chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syw.chart.listener.ChartTouchListener;
import com.syw.chart.listener.OnChartListener;

/**
 * The chart fragment of the quotation detail: it keeps the params and listener its screen hands
 * over and draws the prices it is given as a line.
 */
public class QuotationSlaveChartFragment extends Fragment implements IMainChartInterface, ISlaveChartInterface {
    private ChartParams params;
    private OnChartListener listener;
    private float[] prices = new float[0];
    private ChartTouchListener touchListener;
    private LineChartView chartView;

    public static QuotationSlaveChartFragment newInstance() {
        return new QuotationSlaveChartFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is made on each onCreateView and given the last stored prices and touch
        // listener, so it matches what was set while no view existed.
        chartView = new LineChartView(inflater.getContext());
        chartView.setPrices(prices);
        chartView.setChartTouchListener(touchListener);
        return chartView;
    }

    @Override
    public void setPrices(float[] prices) {
        this.prices = prices;
        // chartView is null until onCreateView has run; the value is stored either way, so a view
        // created later still gets it.
        if (chartView != null) {
            chartView.setPrices(prices);
        }
    }

    @Override
    public void setChartTouchListener(ChartTouchListener listener) {
        this.touchListener = listener;
        if (chartView != null) {
            chartView.setChartTouchListener(listener);
        }
    }

    @Override
    public void setChartParams(ChartParams params) {
        this.params = params;
    }

    @Override
    public void setOnChartListener(OnChartListener listener) {
        this.listener = listener;
    }
}
