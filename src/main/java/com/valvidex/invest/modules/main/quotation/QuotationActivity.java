/*
 * Hosts the quotation screen in its own activity: start launches it with a plain intent, the
 * layout is activity_quotation, initView sets the title, and initData loads nothing.
 */
package com.valvidex.invest.modules.main.quotation;

import android.content.Context;
import android.content.Intent;

import com.valvidex.invest.R;
import com.syw.base.app.BaseActivity;

/**
 * 行情页面
 */
public class QuotationActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, QuotationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation;
    }

    @Override
    protected void initView() {
        setTitle(R.string.main_tab_quotation);
    }
}
