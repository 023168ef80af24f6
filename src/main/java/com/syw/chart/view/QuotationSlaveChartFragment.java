package com.syw.chart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syw.chart.listener.OnChartListener;

/**
 * The chart fragment of the quotation detail: it keeps the params and listener its screen hands
 * over, in an empty chart area.
 */
public class QuotationSlaveChartFragment extends Fragment implements IMainChartInterface, ISlaveChartInterface {
    private ChartParams params;
    private OnChartListener listener;

    public static QuotationSlaveChartFragment newInstance() {
        return new QuotationSlaveChartFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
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
