/*
 * Hosts a QuotationDetailFragment for one commodity id passed in as an intent extra. start()
 * launches from the application context. That is why it adds FLAG_ACTIVITY_NEW_TASK, which
 * starting an activity from a non-activity context requires. initView creates the fragment, hands
 * it the id and attaches it; onPostCreate then asks it to load its sku list.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valvidex.invest.R;
import com.syw.base.app.AppContext;
import com.syw.base.app.BaseActivity;

/**
 * The quotation detail of one contract on its own screen.
 */
public class QuotationDetailActivity extends BaseActivity {
    private static final String EXTRA_COMMODITY_ID = "commodityId";

    public static void start(String commodityId) {
        Context context = AppContext.get();
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_COMMODITY_ID, commodityId);
        context.startActivity(intent);
    }

    private QuotationDetailFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    @Override
    protected void initView() {
        String commodityId = getIntent().getStringExtra(EXTRA_COMMODITY_ID);
        fragment = QuotationDetailFragment.newInstance();
        // The fragment has no view yet, so BaseQuotationFragment.loadContract only stores the code
        // here. Its initView then loads the contract with that stored code. The alias is null, so
        // a switch listener is told the contract is not an alias.
        fragment.loadContract(commodityId, null);
        // commitNow runs the transaction at once instead of posting it, so the fragment is
        // attached before onPostCreate uses it.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_container_layout, fragment).commitNow();
    }

    /** The fragment's view exists once the activity has started. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragment.loadSkuList(getIntent().getStringExtra(EXTRA_COMMODITY_ID));
    }
}
