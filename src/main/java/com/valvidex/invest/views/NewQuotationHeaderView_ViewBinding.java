/*
 * Extends the base binding for NewQuotationHeaderView. The base constructor binds the inherited
 * views, such as the latest-price view, and this one binds the six header views. unbind releases
 * them in reverse order.
 */
package com.valvidex.invest.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NewQuotationHeaderView_ViewBinding extends BasePriceView_ViewBinding {
    private NewQuotationHeaderView target;

    @UiThread
    public NewQuotationHeaderView_ViewBinding(NewQuotationHeaderView target) {
        this(target, target);
    }

    @UiThread
    public NewQuotationHeaderView_ViewBinding(NewQuotationHeaderView target, View source) {
        // The base fields must be bound before anything else, because the subclass's methods also
        // use views the base class owns.
        super(target, source);

        this.target = target;

        target.ivSkuImage = Utils.findRequiredViewAsType(source, R.id.iv_sku_image, "field 'ivSkuImage'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvShopName'", TextView.class);
        target.tvSkuWeight = Utils.findRequiredViewAsType(source, R.id.tv_sku_wight, "field 'tvSkuWeight'", TextView.class);
        target.tvEqualsMoney = Utils.findRequiredViewAsType(source, R.id.tv_sku_equals_monkey, "field 'tvEqualsMoney'", TextView.class);
        target.tvWeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_weight_desc, "field 'tvWeightDesc'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        NewQuotationHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSkuImage = null;
        target.tvShopName = null;
        target.tvSkuWeight = null;
        target.tvEqualsMoney = null;
        target.tvWeightDesc = null;
        target.tvUnitPrice = null;

        super.unbind();
    }
}
