/*
 * Locks the screen to landscape and hosts one QuotationDetailFragment that is set up from the
 * launch intent. A caller uses start, which packs the commodity id, chart type and chart period as
 * extras and launches for a result. initView reads those extras back into the fragment before
 * committing it, and onPostCreate then hides the fragment's full-screen button.
 */
package com.valvidex.invest.modules.quotation.detail.land;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.valvidex.invest.R;
import com.valvidex.invest.enums.PeriodType;
import com.valvidex.invest.modules.quotation.detail.QuotationDetailFragment;
import com.syw.base.app.BaseActivity;

/**
 * The full-screen chart: the quotation detail in landscape with all chart periods.
 */
public class QuotationDetailLandActivity extends BaseActivity {
    /**
     * These three keys are shared by start, which writes the extras, and initView, which reads
     * them back, so both sides must use the same constants.
     */
    private static final String EXTRA_COMMODITY_ID = "commodityId";
    private static final String EXTRA_CHART_TYPE = "chartType";
    private static final String EXTRA_CHART_PERIOD = "chartPeriod";

    /**
     * The request code comes back in the caller's onActivityResult. The period travels as a
     * Serializable extra, so PeriodType must stay Serializable.
     */
    public static void start(Activity activity, int requestCode, String commodityId, String chartType, PeriodType chartPeriod) {
        Intent intent = new Intent(activity, QuotationDetailLandActivity.class);
        intent.putExtra(EXTRA_COMMODITY_ID, commodityId);
        intent.putExtra(EXTRA_CHART_TYPE, chartType);
        intent.putExtra(EXTRA_CHART_PERIOD, chartPeriod);
        activity.startActivityForResult(intent, requestCode);
    }

    private QuotationDetailFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fragment = QuotationDetailFragment.newInstance();
        fragment.showAllPeriods = true;
        fragment.chartType = getIntent().getStringExtra(EXTRA_CHART_TYPE);
        // The period is read back with getSerializableExtra to match how start stored it; a
        // missing extra gives null.
        fragment.chartPeriod = (PeriodType) getIntent().getSerializableExtra(EXTRA_CHART_PERIOD);
        fragment.loadContract(getIntent().getStringExtra(EXTRA_COMMODITY_ID), null);
        // commitNow attaches the fragment synchronously, so it is already in place when
        // onPostCreate calls into it.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_container_layout, fragment).commitNow();
    }

    /** The fragment's view exists once the activity has started. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragment.hideFullScreenButton();
    }
}
