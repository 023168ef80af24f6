/*
 * Shows a coupon order's prepay amount, commodity name, direction and gift counts, and offers
 * either a coupon web page or a new order on that commodity. start and readIntent carry the
 * PopTypeInfo and coupon type through the intent. initView turns the info into the price, name and
 * two tag lines, and leaves the layout's texts when the info is absent. Both buttons close through
 * finish, which reports the coupon type to CouponPresenter and turns off the exit animation.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.text.SpanUtils;

import javax.inject.Inject;

public class NewCouponLossDialog extends BaseActivity {

    private static final String COUPON_LOSS_KEY = "key_coupon_loss";
    private static final String COUPON_TYPE_KEY = "key_coupon_type";

    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tag_one_tv)
    TextView tagOneTv;
    @BindView(R.id.tag_two_tv)
    TextView tagTwoTv;

    /**
     * Null when the extra is missing; initView then returns early and the order button skips
     * navigation.
     */
    @Nullable
    private PopTypeInfo popTypeInfo;
    private String couponType;

    @Inject
    CouponPresenter presenter;

    private void readIntent(Intent intent) {
        popTypeInfo = intent.getParcelableExtra(COUPON_LOSS_KEY);
        couponType = intent.getStringExtra(COUPON_TYPE_KEY);
    }

    public static void start(Context context, PopTypeInfo popTypeInfo, String couponType) {
        Intent intent = new Intent(context, NewCouponLossDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(COUPON_LOSS_KEY, (Parcelable) popTypeInfo);
        intent.putExtra(COUPON_TYPE_KEY, couponType);
        context.startActivity(intent);
    }

    /**
     * Every text here comes from popTypeInfo; when it is null nothing is set and the layout
     * defaults stay.
     */
    @Override
    protected void initView() {
        if (popTypeInfo == null) {
            return;
        }
        // Stays empty unless a prepay is given; for example 200.00 becomes "200", and that same
        // string fills both the price view and the first tag.
        String prepay = "";
        if (popTypeInfo.getPrepay() != null) {
            prepay = popTypeInfo.getPrepay().stripTrailingZeros().toPlainString();
        }
        String commName = popTypeInfo.getCommodityName();
        priceTv.setText(prepay);
        // The commodity name is a format argument of a string resource, so the surrounding words
        // and their order live in the resource.
        nameTv.setText(getString(R.string.new_coupon_loss_name, commName));
        // The three arguments fill the resource in this order: direction text for the open
        // direction, the prepay string, then the commodity name.
        tagOneTv.setText(getString(R.string.new_coupon_loss_tag_one,
                PriceFormatter.getBuyDirectionText(this, popTypeInfo.getOpenDirector()), prepay, commName));
        // The line mixes plain parts with two counts. With a maximum of 5 and 2 already given, "5"
        // and "2" are appended in white, with 16 passed to SpanUtils.appendColored, between the
        // fixed pieces.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("新手券不盈利最高");
        String maxGiftCount = String.valueOf(popTypeInfo.getMaxGiftCount());
        SpanUtils.appendColored(this, builder, maxGiftCount,
                ContextCompat.getColor(this, R.color.white), 16);
        builder.append("连送,已赠送");
        String currentGiftCount = String.valueOf(popTypeInfo.getCurrentGiftCount());
        SpanUtils.appendColored(this, builder, currentGiftCount,
                ContextCompat.getColor(this, R.color.white), 16);
        builder.append("张");
        tagTwoTv.setText(builder);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on both button paths, so the presenter learns of every close.
        presenter.onDialogClosed(couponType);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_coupon_loss;
    }


    @OnClick({R.id.look_btn, R.id.new_double_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_btn:
                // The login state selects which coupon URL opens. The other two arguments passed
                // to BrowserActivity.start are null and true.
                BrowserActivity.start(UserManager.getInstance().isLogin()
                        ? ApiConfig.ApiUrls.COUPON_URL_LOGGED_IN : ApiConfig.ApiUrls.COUPON_URL_GUEST, null, true);
                finish();
                break;
            case R.id.new_double_btn:
                // Opens the order page for the shown commodity on the quotation tab, when there is one.
                if (popTypeInfo != null) {
                    MainActivity.navigateToOrderPage(MainActivity.TAB_QUOTATION, popTypeInfo.getCommodityId(), true);
                }
                finish();
                break;
        }
    }
}
