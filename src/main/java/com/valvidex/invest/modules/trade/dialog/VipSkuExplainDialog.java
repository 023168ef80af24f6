/*
 * Shows a dialog explaining the VIP-exclusive product type, with its body text built in code
 * rather than taken from the layout. configureDialog appends four text pieces to a
 * SpannableStringBuilder, two of them in the main color through SpanUtils, and sets the result on
 * contentTv. The OK button only dismisses the dialog.
 */
package com.valvidex.invest.modules.trade.dialog;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.syw.base.app.BaseDialog;
import com.syw.base.common.text.SpanUtils;

public class VipSkuExplainDialog extends BaseDialog {

    @BindView(R.id.content_tv)
    TextView contentTv;

    public static void show(FragmentManager fm) {
        VipSkuExplainDialog fragment = new VipSkuExplainDialog();
        fragment.show(fm, VipSkuExplainDialog.class.getName());
    }

    @Override
    protected void configureDialog() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Pieces appended without a color keep the text view's default color, and the append order
        // is the reading order.
        stringBuilder.append("「VIP尊享」是商城在原有商品类型的基础上，特别推出的一项「VIP尊享」新类型活动。符合条件的VIP客户，可以");
        SpanUtils.appendColored(getContext(), stringBuilder, "以相同或更少的订金，订购更大类型的商品。", R.color.color_main);
        stringBuilder.append("在行情同样波动时，");
        SpanUtils.appendColored(getContext(), stringBuilder, "有机会快速翻倍获取更高利润。", R.color.color_main);
        // contentTv must already be bound when configureDialog runs, or this call fails on a null
        // field.
        contentTv.setText(stringBuilder);
    }

    @Override
    protected void afterViewCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_sku_explain;
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked() {
        dismiss();
    }
}
