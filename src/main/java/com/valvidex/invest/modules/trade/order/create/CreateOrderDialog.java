/*
 * Bottom-sheet activity that builds and submits an order for one commodity: a resting order at a
 * chosen price, a follow order tied to another trade, or a regular order for any other option.
 * start() puts the launch parameters in the intent. initView reads contract, price, account, user
 * and SKU data from the managers and closes the sheet if any of them is missing. The selected SKU,
 * the lot count held by the lots adapter and the balance/coupon radio pair are the shared state.
 * Most changes then run updateCouponSelection, refreshStopPrices, updateAmountDisplay and
 * refreshFeeAndTotal in that order to recompute the coupon match, stop ranges, points and totals.
 * The presenter loads flags, follow rates, coupons and resting offsets and answers through the
 * View callbacks; the create button calls one submit method for each option.
 */
package com.valvidex.invest.modules.trade.order.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.CreateOrderFlagInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.event.OrderCouponUsedEvent;
import com.valvidex.invest.event.TabSwitchEvent;
import com.valvidex.invest.event.UpdateAccountInfoEvent;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.CouponManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.main.trade.TradeFragment;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.CreateFollowOrderInfo;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.beans.CreateOrderInfo;
import com.valvidex.invest.modules.trade.beans.CreateRestingOrderInfo;
import com.valvidex.invest.modules.trade.beans.LotsSelectorItem;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog;
import com.valvidex.invest.modules.trade.dialog.VipSkuExplainDialog;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.route.Router;
import com.valvidex.invest.utils.AmountFormat;
import com.valvidex.invest.views.OrderDialogProductQuoteView;
import com.valvidex.invest.views.RestingOrderEditView;
import com.valvidex.invest.views.StopProfitLossSeekBarView;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.common.click.ClickChecker;
import com.syw.base.common.display.ScreenInfo;
import com.syw.base.common.text.MobileFormatter;
import com.syw.base.common.text.SpanUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.dialog.CommonDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建订单界面
 */

public class CreateOrderDialog extends BaseActivity
    implements CreateOrderContract.View, OrderDialogProductQuoteView.FinishListener {
    /**
     * Intent extra key: start() writes the default parameters under it and initView reads them
     * back.
     */
    private static final String DEFAULT_PARAMS_KEY = "key_default_params";
    /**
     * SIDE_RISE and SIDE_FALL are both the side codes handed to the adapters and the openDirector
     * value sent in every order request.
     */
    private static final int SIDE_RISE = 1;
    private static final int SIDE_FALL = 2;
    private static final int TYPE_LIMIT = 3;
    @Inject
    CreateOrderPresenter presenter;
    @BindView(R.id.order_num_rv)
    RecyclerView orderNumRv;
    @BindView(R.id.order_dialog_product_quote_iew)
    OrderDialogProductQuoteView orderDialogProductQuoteView;
    @BindView(R.id.buy_rise_tv)
    TextView buyRiseTv;
    @BindView(R.id.buy_fall_tv)
    TextView buyFallTv;
    @BindView(R.id.user_rise_rate_tv)
    TextView userRiseRateTv;
    @BindView(R.id.user_fall_rate_tv)
    TextView userFallRateTv;
    @BindView(R.id.award_layout)
    LinearLayout awardLayout;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.order_type_rv)
    RecyclerView orderTypeRv;
    @BindView(R.id.stop_profit_view)
    StopProfitLossSeekBarView stopProfitView;
    @BindView(R.id.stop_loss_view)
    StopProfitLossSeekBarView stopLossView;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.create_order_btn)
    TextView createOrderBtn;
    @BindView(R.id.make_integral)
    TextView makeIntegral;
    @BindView(R.id.order_integral)
    TextView orderIntegral;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;
    @BindView(R.id.resting_order_hint_tv)
    TextView restingOrderHintTv;
    @BindView(R.id.resting_order_mark_iv)
    ImageView restingOrderMarkIv;
    @BindView(R.id.resting_order_edit_view_stub)
    ViewStub restingOrderEditViewStub;
    @BindView(R.id.rise_layout)
    ConstraintLayout riseLayout;
    @BindView(R.id.fall_layout)
    ConstraintLayout fallLayout;
    @BindView(R.id.follow_order_hint_layout)
    ConstraintLayout followOrderHintLayout;
    @BindView(R.id.coupon_rb_layout)
    ConstraintLayout couponRbLayout;
    @BindView(R.id.coupon_rb)
    RadioButton couponRb;
    @BindView(R.id.balance_rb)
    RadioButton balanceRb;
    @BindView(R.id.current_integral)
    TextView currentIntegral;
    @BindView(R.id.price_unit)
    TextView priceUnit;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.no_enough_monkey)
    TextView mNotEnoughMoneyTv;
    @BindView(R.id.tv_account_balance)
    TextView mAccountBalanceTv;
    @BindView(R.id.compensation_iv)
    ImageView compensationIv;
    @BindView(R.id.double_iv)
    ImageView doubleIv;
    @BindView(R.id.flag_hint_tv)
    TextView flagHintTv;
    @BindView(R.id.follow_integral)
    TextView followIntegral;

    /**
     * Looked up once in initView by the launch commodity id and never replaced, so every later
     * calculation uses this snapshot of contract and price.
     */
    private ContractInfo contractInfo;
    private IPriceInfo priceInfo;
    private AccountInfo accountInfo;
    private UserExperienceInfo userExperienceInfo;
    /**
     * Current SKU. It starts as the launch SKU (or the first listed) and changes only through
     * onSkuSelected.
     */
    private SkuInfo selectedSku;
    /**
     * False until initView calls setSide, so the first setupOrderTypeList call briefly gives the
     * SKU adapter the fall side.
     */
    private boolean isRise;
    private RestingOrderEditView restingOrderEditView;
    private LotsAdapter lotsAdapter;
    private SkuTypeAdapter skuAdapter;
    private CreateOrderDefaultParams defaultParams;
    /**
     * False for resting and follow orders; then the coupon radio row is hidden and coupons are
     * neither loaded nor matched.
     */
    private boolean couponSupported;
    private List<CouponInfo> coupons;
    /**
     * Coupon chosen by updateCouponSelection among those whose weight and prepay equal the
     * selected SKU's; null when none match or before coupons load.
     */
    private CouponInfo selectedCoupon;
    /**
     * Number of loaded coupons that match the selected SKU. A coupon order is allowed only when
     * this is at least the lot count.
     */
    private int availableCouponCount;
    /**
     * Points cost of a points-paid order, recomputed by updateAmountDisplay. refreshFeeAndTotal
     * shows it and submitOrder compares it with the user's points.
     */
    private int couponPoints;
    /**
     * Reused for every redraw: updateAmountDisplay clears it before appending, so text from an
     * earlier state never builds up.
     */
    private SpannableStringBuilder integralText = new SpannableStringBuilder();
    private User user;

    /**
     * The cast to Parcelable means CreateOrderDefaultParams must implement Parcelable, or this
     * throws a ClassCastException before the activity starts.
     */
    public static void start(Context context, @NonNull CreateOrderDefaultParams params) {
        Intent intent = new Intent(context, CreateOrderDialog.class);
        intent.putExtra(DEFAULT_PARAMS_KEY, (Parcelable) params);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // Everything below depends on these parameters; commodity id, SKU id, side, lots, stop
        // prices and coupon id all come from here.
        defaultParams = getIntent().getParcelableExtra(DEFAULT_PARAMS_KEY);
        contractInfo = ContractManager.getInstance().getContract(defaultParams.getCommodityId());
        priceInfo = PriceManager.getInstance().getPriceInfo(defaultParams.getCommodityId());
        accountInfo = UserManager.getInstance().getAccountInfo();
        user = UserManager.getInstance().getUser();

        // Null filters request the full SKU list for the commodity; an empty or null list aborts
        // the sheet in the check below.
        List<SkuInfo> skuInfos = SkuManager.getInstance().getSkuList(defaultParams.getCommodityId(), null, null);
        // Missing any of these would make later steps fail on null, so the sheet shows a toast and
        // closes before any view is set up.
        if (contractInfo == null || skuInfos == null || skuInfos.isEmpty() || accountInfo == null || user == null) {
            ToastUtils.show("信息获取失败，请稍后重试");
            finish();
            return;
        }

        // The loop has no break, so if several SKUs share the launch id, the last one is selected.
        for (SkuInfo skuInfo : skuInfos) {
            if (skuInfo.getSkuId().equals(defaultParams.getSkuId())) {
                selectedSku = skuInfo;
            }
        }
        if (selectedSku == null) {
            selectedSku = skuInfos.get(0);
        }

        // Only resting orders inflate the ViewStub, so restingOrderEditView stays null for the
        // other options and only resting-order code paths touch it.
        if (defaultParams.getOption() == CreateOrderDefaultParams.Option.RESTING_ORDER) {
            initRestingOrderView();
            restingOrderMarkIv.setVisibility(View.VISIBLE);
        }

        if (defaultParams.getOption() == CreateOrderDefaultParams.Option.FOLLOW_ORDER) {
            // The follow-order hint is shown only on the first follow order ever opened; the
            // stored flag hides it every time after that.
            if (!SpUtils.getBoolean("follow_order_hint_show", false)) {
                SpUtils.putBoolean("follow_order_hint_show", true);
                followOrderHintLayout.setVisibility(View.VISIBLE);
            } else {
                followOrderHintLayout.setVisibility(View.GONE);
            }
            followIntegral.setVisibility(View.VISIBLE);
        } else {
            followIntegral.setVisibility(View.GONE);
        }

        couponSupported = defaultParams.getOption() != CreateOrderDefaultParams.Option.RESTING_ORDER
            && defaultParams.getOption() != CreateOrderDefaultParams.Option.FOLLOW_ORDER;
        if (!couponSupported) {
            couponRbLayout.setVisibility(View.GONE);
        }

        // Both stop views need contract and SKU before they receive lots and ranges. Only the
        // profit view is marked as take-profit; the loss view keeps its default mode.
        stopLossView.setContractInfo(contractInfo);
        stopProfitView.setContractInfo(contractInfo);
        stopProfitView.setStopProfit(true);
        stopLossView.setSkuInfo(selectedSku);
        stopProfitView.setSkuInfo(selectedSku);

        // The SKU adapter and lots adapter must exist before setSide runs, because setSide calls
        // setSide and notifyDataSetChanged on both.
        setupOrderTypeList(skuInfos);
        setupLotsSelector();
        // getLots already reads the lots adapter here, so this is the lot count chosen by
        // setupLotsSelector from the launch parameters.
        stopLossView.setLots(getLots());
        stopProfitView.setLots(getLots());
        refreshProductQuote();

        orderDialogProductQuoteView.setFragmentManager(getSupportFragmentManager());
        orderDialogProductQuoteView.setFinishListener(this);

        // A missing side falls back to rise. A side marked as not editable disables both side
        // layouts, so only the launch side can be used.
        int side = defaultParams.getSide() != null ? defaultParams.getSide() : SIDE_RISE;
        setSide(side);
        if (defaultParams.isSideEditable() != null && !defaultParams.isSideEditable()) {
            riseLayout.setEnabled(false);
            fallLayout.setEnabled(false);
        }
        mAccountBalanceTv.setText(getResources().getString(R.string.unit_yuan, accountInfo.getTradeMargin().toPlainString()));
        // isFirstPay true shows go_recharge and false shows first_recharge.
        rechargeBtn.setText(user.isFirstPay() ? R.string.go_recharge : R.string.first_recharge);
        // The coupon match runs first because it may flip the radios, and the stop ranges, points
        // and totals that follow depend on which radio is checked.
        updateCouponSelection();
        refreshStopPrices();
        updateAmountDisplay();
        refreshFeeAndTotal();
        stopLossView.setGreenProgressDrawable();
        stopProfitView.setRedProgressDrawable();
        agreementTv.setVisibility(SwitchManager.getInstance().isAgreementVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Order flags and follow rates load for every option. Coupons load only where coupons
        // apply, and the resting offset loads only for resting orders.
        presenter.loadOrderFlag();
        presenter.loadFollowRates();
        if (couponSupported) {
            presenter.loadCoupons(defaultParams.getCommodityId());
        }
        if (defaultParams.getOption() == CreateOrderDefaultParams.Option.RESTING_ORDER) {
            presenter.loadRestingPriceOffset(defaultParams.getCommodityId());
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is pinned to the bottom and stretched to full screen width, so the activity
        // appears as a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenInfo.screenWidth;
        getWindow().setAttributes(params);
        // rootView must already be bound when this runs, since the listener is added to its
        // ViewTreeObserver right away.
        limitRootViewHeight();
        // Registered here and unregistered in onDestroy, so account updates reach
        // onUpdateAccountInfoEvent only while the sheet exists.
        EventBus.getDefault().register(this);
    }

    private void limitRootViewHeight() {
        // 根布局高度不超过屏幕高度的85%
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The real height is known only after layout, hence the listener. Example: with a
                // 2000 px screen the cap is 1700 px, and an 1800 px root is shrunk to 1700.
                int maxHeight = (int) (ScreenInfo.screenHeight * 0.85);
                if (rootView.getHeight() > maxHeight) {
                    rootView.setLayoutParams(new FrameLayout.LayoutParams(ScreenInfo.screenWidth, maxHeight));
                }
                // The listener removes itself after the first pass, so the cap is checked once and
                // later relayouts are not clamped.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading coupons on every resume catches coupons gained or spent while another screen
        // (for example recharge) was on top.
        if (couponSupported) {
            presenter.loadCoupons(defaultParams.getCommodityId());
        }
    }

    @OnCheckedChanged({R.id.balance_rb, R.id.coupon_rb})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        // Fires for each radio whose state changes, so a switch that unchecks one and checks the
        // other recalculates twice. The coupon match is not re-run because the radio choice does
        // not change it.
        refreshStopPrices();
        updateAmountDisplay();
        refreshFeeAndTotal();
    }

    private void initRestingOrderView() {
        if (contractInfo != null) {
            // inflate() replaces the stub and may be called only once, which holds because
            // initView runs this at most once.
            restingOrderEditView = (RestingOrderEditView) restingOrderEditViewStub.inflate();
            restingOrderEditView.setup(contractInfo.getContractCode(), contractInfo.getMinPriceUnit(), contractInfo.getQuoteDecimalPlace());
        }
    }

    private void updateAmountDisplay() {
        // Re-read on every refresh so point and growth figures use the latest experience data.
        // submitOrder relies on this field having been set here.
        userExperienceInfo = UserManager.getInstance().getUserExperienceInfo();
        BigDecimal lots = BigDecimal.valueOf(getLots());
        BigDecimal prepay = selectedSku.getPrePay();
        BigDecimal discount = selectedSku.getDiscount();
        BigDecimal pointRate = selectedSku.getPointCouponRate();
        BigDecimal advantage = BigDecimal.valueOf(Double.valueOf(userExperienceInfo.getAdvantage()));
        // value is the discounted deposit: lots 3, prepay 10 and discount 0.8 give 24. pointValue
        // multiplies it by tradeNum (2 gives 48 points) and progress by speed (1.5 gives 36 growth
        // points).
        BigDecimal value = lots.multiply(prepay).multiply(discount);
        BigDecimal advantageValue = lots.multiply(prepay).multiply(advantage);
        BigDecimal pointValue = value.multiply(selectedSku.getTradeNum());
        BigDecimal progress = value.multiply(userExperienceInfo.getSpeed());
        // intValue truncates. Example: lots 3, prepay 10, advantage 0.9 gives advantageValue 27;
        // with pointRate 0.5 the cost is 0.5 × 27 × 1000 = 13500 points.
        couponPoints = pointRate.multiply(advantageValue).multiply(new BigDecimal(1000)).intValue();
        if (couponRb.getVisibility() == View.VISIBLE) {
            // With enough matching coupons the coupon radio label shows the coupon face and count;
            // otherwise the user's current point balance is shown.
            if (selectedCoupon != null && availableCouponCount >= getLots()) {
                couponRb.setText(getString(R.string.account_coupon_order, selectedCoupon.getPrepay().toPlainString(), availableCouponCount));
            } else {
                currentIntegral.setText(getString(R.string.account_current_point,
                    AmountFormat.formatLongWithCommas(userExperienceInfo.getPoint())));
            }
        }
        if (followIntegral.getVisibility() == View.VISIBLE) {
            // Follow reward shown is followPointBack × followActNum with trailing zeros dropped,
            // for example 2.50 × 4 shows as 10.
            followIntegral.setText(getString(R.string.follow_order_integral,
                selectedSku.getFollowPointBack().multiply(selectedSku.getFollowActNum()).stripTrailingZeros().toPlainString()));
        }
        // Points and growth are earned only on balance-paid orders; coupon or points orders show a
        // plain "none". Values are rounded half up to whole numbers.
        if (balanceRb.isChecked()) {
            integralText.clear();
            SpanUtils.appendColored(this, integralText, "" + progress.setScale(0, RoundingMode.HALF_UP).intValue(), R.color.tab_text);
            integralText.append("个成长值 · ");
            SpanUtils.appendColored(this, integralText, "" + pointValue.setScale(0, RoundingMode.HALF_UP).intValue(), R.color.tab_text);
            integralText.append("个积分");
            orderIntegral.setText(integralText);
        } else {
            orderIntegral.setText("无");
        }
    }

    private void setupOrderTypeList(@NonNull List<SkuInfo> skuInfos) {
        // Three columns per row, snapping to the start edge. Every call builds a new adapter and
        // listener, so any earlier adapter is dropped.
        orderTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(orderTypeRv);
        skuAdapter = new SkuTypeAdapter(this, contractInfo);
        skuAdapter.setOnItemSelectListener(this::onSkuSelected);
        orderTypeRv.setAdapter(skuAdapter);
        skuAdapter.setData(skuInfos);
        skuAdapter.setSide(isRise ? SIDE_RISE : SIDE_FALL);
        // The highlighted row is the index of selectedSku in the given list, or 0 when it is
        // absent, as can happen after the coupon-based list is rebuilt.
        int defaultPos = 0;
        if (selectedSku != null) {
            for (int i = 0; i < skuInfos.size(); i++) {
                SkuInfo item = skuInfos.get(i);
                if (item.getSkuId().equals(selectedSku.getSkuId())) {
                    defaultPos = i;
                    break;
                }
            }
        }
        skuAdapter.setSelectedPosition(defaultPos);
        orderTypeRv.scrollToPosition(defaultPos);
    }

    private void setupLotsSelector() {
        // Quick choices 1, 3, 5, 10 plus an "other" entry. The "other" entry carries value 10 but
        // is recognized by its text, not its value.
        final List<LotsSelectorItem> lotsSelectorItems = Arrays.asList(new LotsSelectorItem(1, "1"),
            new LotsSelectorItem(3, "3"), new LotsSelectorItem(5, "5"), new LotsSelectorItem(10, "10"), new LotsSelectorItem(10, "其他"));
        final List<LotsSelectorItem> moreItems = Arrays.asList(new LotsSelectorItem(1, "1"),
            new LotsSelectorItem(2, "2"),
            new LotsSelectorItem(3, "3"),
            new LotsSelectorItem(4, "4"),
            new LotsSelectorItem(5, "5"),
            new LotsSelectorItem(6, "6"),
            new LotsSelectorItem(7, "7"),
            new LotsSelectorItem(8, "8"),
            new LotsSelectorItem(9, "9"),
            new LotsSelectorItem(10, "10"));
        lotsAdapter = new LotsAdapter(this);
        // The column count comes from the five quick choices, so the ten-entry detailed list fills
        // two rows of five.
        orderNumRv.setLayoutManager(new GridLayoutManager(this, lotsSelectorItems.size()));
        lotsAdapter.setOnItemSelectListener(pos -> onLotsSelected(moreItems, pos));
        lotsAdapter.setData(lotsSelectorItems);
        Integer lots = defaultParams.getLots();
        int pos = 0;
        if (lots != null) {
            // Launch lots above 10 are capped at 10. Example: 15 becomes 10, which is in the quick
            // list, so position 3 is selected.
            if (lots > 10) {
                lots = 10;
            }
            if (lots == 1 || lots == 3 || lots == 5 || lots == 10) {
                for (int i = 0; i < lotsSelectorItems.size(); i++) {
                    if (lotsSelectorItems.get(i).getValue() == lots) {
                        pos = i;
                        break;
                    }
                }
                lotsAdapter.setData(lotsSelectorItems);
            } else {
                for (int i = 0; i < moreItems.size(); i++) {
                    if (moreItems.get(i).getValue() == lots) {
                        pos = i;
                        break;
                    }
                }
                lotsAdapter.setData(moreItems);
            }
        } else {
            lotsAdapter.setData(lotsSelectorItems);
        }
        lotsAdapter.setSelectedPosition(pos);
        orderNumRv.setAdapter(lotsAdapter);
    }

    private void onLotsSelected(List<LotsSelectorItem> moreItems, int pos) {
        LotsSelectorItem selectorItem = lotsAdapter.getItem(pos);
        String text = selectorItem.getText();
        // Checks the label, not the value, because the "other" entry and the "10" entry both carry
        // 10.
        if (!TextUtils.isEmpty(text) && text.equals("其他")) {
            lotsAdapter.setData(moreItems);
            lotsAdapter.notifyDataSetChanged();
            // Switching to the detailed list preselects index 4, the "5" entry, and refreshes for it.
            lotsAdapter.setSelectedPosition(4);
            // The recursive call lands in the else branch, since the label at index 4 is "5", and
            // so applies five lots.
            onLotsSelected(moreItems, 4);
        } else {
            // Both stop views need the lot count before ranges are rebuilt. updateCouponSelection
            // runs next because whether coupons cover the order depends on lots.
            stopLossView.setLots(selectorItem.getValue());
            stopProfitView.setLots(selectorItem.getValue());
            updateCouponSelection();
            refreshStopPrices();
            updateAmountDisplay();
            refreshFeeAndTotal();
        }
    }

    private void setSide(int side) {
        isRise = side == SIDE_RISE;
        buyRiseTv.setSelected(isRise);
        buyFallTv.setSelected(!isRise);
        riseLayout.setSelected(isRise);
        fallLayout.setSelected(!isRise);
        userRiseRateTv.setSelected(isRise);
        userFallRateTv.setSelected(!isRise);
        // The create button is marked selected only for rise, so its selected state tells the two
        // sides apart.
        createOrderBtn.setSelected(isRise);
        skuAdapter.setSide(side);
        lotsAdapter.setSide(side);
        skuAdapter.notifyDataSetChanged();
        lotsAdapter.notifyDataSetChanged();
    }

    private void onSkuSelected(int pos) {
        // Taken from the adapter, so selectedSku always matches the highlighted row. Quote, coupon
        // match, stops and totals are then refreshed for it.
        selectedSku = skuAdapter.getItem(pos);
        stopLossView.setSkuInfo(selectedSku);
        stopProfitView.setSkuInfo(selectedSku);
        refreshProductQuote();
        updateCouponSelection();
        refreshStopPrices();
        updateAmountDisplay();
        refreshFeeAndTotal();
    }

    private void refreshProductQuote() {
        orderDialogProductQuoteView.bindQuote(priceInfo, contractInfo.getName());
        // The VIP badge follows the selected SKU's VIP flag.
        orderDialogProductQuoteView.setVipShow(selectedSku != null && selectedSku.isVip());
    }

    private void refreshStopPrices() {

        // Coupon or points orders have fixed stops: the views are locked and each range is pinned
        // to one value, from the matched coupon or, if none, from the switch rates with fallbacks
        // 0.8 and 1.
        if (couponRb.isChecked()) {
            stopLossView.setEditable(false);
            stopProfitView.setEditable(false);
            if (selectedCoupon == null) {
                BigDecimal lossPrice = calcCouponPrice(SwitchManager.getInstance().getCouponLossRate(), "0.8");
                BigDecimal profitPrice = calcCouponPrice(SwitchManager.getInstance().getCouponProfitRate(), "1");
                stopLossView.setLimitRange(lossPrice, lossPrice);
                stopProfitView.setLimitRange(profitPrice, profitPrice);
            } else {
                stopLossView.setLimitRange(selectedCoupon.getLossLimit(), selectedCoupon.getLossLimit());
                stopProfitView.setLimitRange(selectedCoupon.getProfitLimit(), selectedCoupon.getProfitLimit());
                // 限定优惠券订单的获利点位区间
            }
        } else {
            stopLossView.setEditable(true);
            stopProfitView.setEditable(true);
            // Balance orders get editable stops. Ranges run from the SKU limit to a price derived
            // from the switch rates, with a preset taken from the SKU defaults.
            BigDecimal lossPrice = parseStopPrice(SwitchManager.getInstance().getLossRate());
            BigDecimal profitPrice = parseStopPrice(SwitchManager.getInstance().getProfitRate());
            // Launch stop prices apply only while the launch SKU is still selected; after a SKU
            // change the SKU's own defaults are used.
            boolean sameSku = defaultParams.getSkuId() != null && defaultParams.getSkuId().equals(selectedSku.getSkuId());
            if (sameSku && defaultParams.getSlPrice() != null && selectedSku != null) {
                BigDecimal exchangeLoss = selectedSku.getExchangeDefaultLoss();
                BigDecimal slPrice = defaultParams.getSlPrice();
                // A launch stop loss that equals the exchange default but differs from the SKU
                // default is passed as null, not as the launch value.
                if (slPrice.compareTo(exchangeLoss) == 0 && slPrice.compareTo(selectedSku.getDefaultLoss()) != 0) {
                    stopLossView.updateRange(selectedSku.getLossLimit(), lossPrice, null);
                } else {
                    stopLossView.updateRange(selectedSku.getLossLimit(), lossPrice, defaultParams.getSlPrice());
                }
            } else {
                stopLossView.updateRange(selectedSku.getLossLimit(), lossPrice, selectedSku.getDefaultLoss());
            }
            if (sameSku && defaultParams.getTpPrice() != null && selectedSku != null) {
                BigDecimal exchangeProfit = selectedSku.getExchangeDefaultProfit();
                BigDecimal tpPrice = defaultParams.getTpPrice();
                // A launch take-profit equal to the exchange default profit is passed as null; any
                // other launch value is passed through.
                if (tpPrice.compareTo(exchangeProfit) == 0) {
                    stopProfitView.updateRange(selectedSku.getProfitLimit(), profitPrice, null);
                } else {
                    stopProfitView.updateRange(selectedSku.getProfitLimit(), profitPrice, defaultParams.getTpPrice());
                }
            } else {
                stopProfitView.updateRange(selectedSku.getProfitLimit(), profitPrice, selectedSku.getDefaultProfit());
            }
        }
    }

    private void showVipSkuExplainIfNeeded() {
        // The VIP explanation dialog appears at most once per install, guarded by a stored flag
        // that is set right after it is shown.
        if (SpUtils.getBoolean("vip_sku_explain_has_show", false)) {
            return;
        }
        VipSkuExplainDialog.show(getSupportFragmentManager());
        SpUtils.putBoolean("vip_sku_explain_has_show", true);
    }

    private void showCompensationIcon() {
        compensationIv.setVisibility(View.VISIBLE);
        User user = UserManager.getInstance().getUser();
        // A user whose isFirstPay is false gets the locked compensation image; a null user or
        // isFirstPay true gets the normal one.
        if (user != null && !user.isFirstPay()) {
            GlideHelper.with(this).load(R.drawable.img_order_compensation_lock).into(compensationIv);
        } else {
            GlideHelper.with(this).load(R.drawable.img_order_compensation).into(compensationIv);
        }
    }

    private BigDecimal calcCouponPrice(String percentage, String defaultPercentage) {
        // A missing SKU, prepay or weight, or a zero weight, gives 0, which also avoids dividing
        // by zero.
        if (selectedSku == null || selectedSku.getPrePay() == null || selectedSku.getWeight() == null || BigDecimal.ZERO.compareTo(selectedSku.getWeight()) == 0) {
            return BigDecimal.ZERO;
        }
        try {
            if (TextUtils.isEmpty(percentage)) {
                percentage = defaultPercentage;
            }
            // An empty rate falls back to the given default, and a negative rate is clamped to 0.
            // Example: prepay 100, rate 0.8, weight 3 gives 80 / 3, rounded down to 26.6666. An
            // unparseable rate gives 0.
            BigDecimal p = new BigDecimal(percentage).max(BigDecimal.ZERO);
            return selectedSku.getPrePay().multiply(p).divide(selectedSku.getWeight(), 4, BigDecimal.ROUND_DOWN)
                .setScale(4, BigDecimal.ROUND_HALF_DOWN);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal parseStopPrice(String percent) {
        // An empty rate gives 0 here; it has no default rate to fall back on.
        if (TextUtils.isEmpty(percent) || selectedSku == null || selectedSku.getPrePay() == null || selectedSku.getWeight() == null || BigDecimal.ZERO
            .compareTo(selectedSku.getWeight()) == 0) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal value = new BigDecimal(percent);
            value = value.max(BigDecimal.ZERO);
            // Same formula as calcCouponPrice but rounded up: prepay 100, rate 0.8, weight 3 gives
            // 26.6667.
            return selectedSku.getPrePay().multiply(value).divide(selectedSku.getWeight(), 4, BigDecimal.ROUND_UP)
                .setScale(4, BigDecimal.ROUND_UP);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private void updateCouponSelection() {
        if (!couponSupported) {
            return;
        }
        // Reset on every call, so a SKU or lot change never keeps a coupon that no longer matches.
        selectedCoupon = null;
        availableCouponCount = 0;
        if (coupons != null && !coupons.isEmpty()) {
            // The SKU is read from the adapter's highlighted row, so this must run after the SKU
            // adapter exists and after any row change.
            SkuInfo skuInfo = skuAdapter.getItem(skuAdapter.getSelectedPosition());
            for (CouponInfo coupon : coupons) {
                // A coupon matches only when both weight and prepay equal the SKU's. The first
                // match becomes selected unless a later match carries the launch coupon id, which
                // then wins.
                if (coupon.getWeight().compareTo(skuInfo.getWeight()) == 0 && coupon.getPrepay()
                    .compareTo(skuInfo.getPrePay()) == 0) {
                    availableCouponCount++;
                    if (selectedCoupon == null) {
                        selectedCoupon = coupon;
                    }
                    if (defaultParams.getCouponId() != null && defaultParams.getCouponId().equals(coupon.getCouponId())) {
                        selectedCoupon = coupon;
                    }
                }
            }
        }
        // Radios are changed only when the coupon radio is unchecked and enough matching coupons
        // exist for the lots; a user's manual coupon choice is never reverted here.
        if (!couponRb.isChecked() && getLots() <= availableCouponCount) {
            if (selectedCoupon == null) {
                balanceRb.setChecked(true);
                couponRb.setChecked(false);
            } else {
                couponRb.setChecked(true);
                balanceRb.setChecked(false);
            }
        }
    }

    private void refreshFeeAndTotal() {
        int lots = getLots();
        boolean isCouponTrade = couponRb.isChecked();
        priceUnit.setText(isCouponTrade ? R.string.point : R.string.yuan);
        feeTv.setVisibility(isCouponTrade ? View.GONE : View.VISIBLE);
        awardLayout.setVisibility(isCouponTrade ? View.GONE : View.VISIBLE);
        // Coupon or points orders show the point cost with thousands separators and hide the fee
        // and reward rows.
        if (isCouponTrade) { // 优惠券
            totalPriceTv.setText(getString(R.string.order_total_price, AmountFormat.formatLongWithCommas(couponPoints)));
        } else {
            BigDecimal fee = null;
            BigDecimal totalPrice = null;
            // Balance orders: fee = commission × lots and total = prepay × lots + fee. Example:
            // prepay 10, commission 1.5, 3 lots gives fee 4.5 and total 34.5. With no SKU or zero
            // lots both stay null.
            if (selectedSku != null && lots > 0) {
                fee = selectedSku.getCommission().multiply(BigDecimal.valueOf(lots));
                totalPrice = selectedSku.getPrePay().multiply(BigDecimal.valueOf(lots)).add(fee);
            }
            feeTv.setText(getString(R.string.order_fee, AmountFormat.toTrimmedString(fee)));
            totalPriceTv.setText(getString(R.string.order_total_price, AmountFormat.toTrimmedString(totalPrice)));
        }
    }

    private int getLots() {
        // Returns 1 while the lots adapter does not exist yet; afterwards it is the value of the
        // highlighted lots entry.
        return lotsAdapter == null ? 1 : lotsAdapter.getItem(lotsAdapter.getSelectedPosition()).getValue();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the close uses the bottom-sheet slide animations.
        overridePendingTransition(R.anim.anim_bottom_dialog_in, R.anim.anim_bottom_dialog_out);
    }

    private void submitFollowOrder() {
        int lots = getLots();
        if (lots <= 0) {
            ToastUtils.show("请输入下单数量");
            return;
        }
        // The SKU comes from the adapter's highlighted row, which onSkuSelected keeps equal to
        // selectedSku.
        final SkuInfo sku = skuAdapter.getItem(skuAdapter.getSelectedPosition());
        CreateFollowOrderInfo.Builder builder = CreateFollowOrderInfo.builder().commodityId(contractInfo.getCommodityId())
                .followTradeId(defaultParams.getFollowTradeId()).skuId(sku.getSkuId())
                .openDirector(isRise ? SIDE_RISE : SIDE_FALL)
                .quantity(lots).slPrice(stopLossView.getStopPrice()).tpPrice(stopProfitView.getStopPrice());
        presenter.createFollowOrder(builder.build());
    }

    private void submitRestingOrder() {
        int lots = getLots();
        if (lots <= 0) {
            ToastUtils.show("请输入下单数量");
            return;
        }
        // Stops without a request when the resting price input fails validation; checkInput
        // handles any feedback.
        if (!restingOrderEditView.checkInput()) {
            return;
        }
        final SkuInfo sku = skuAdapter.getItem(skuAdapter.getSelectedPosition());
        CreateRestingOrderInfo.Builder builder = CreateRestingOrderInfo.builder().commodityId(contractInfo.getCommodityId())
            .hungPrice(restingOrderEditView.getRestingPrice()).hungRange(restingOrderEditView.getRestingPriceOffset()).skuId(sku.getSkuId())
            .openDirector(isRise ? SIDE_RISE : SIDE_FALL).quantity(lots)
            .slPrice(stopLossView.getStopPrice()).tpPrice(stopProfitView.getStopPrice());
        presenter.createRestingOrder(builder.build());
    }

    private void submitOrder() {
        int lots = getLots();
        if (lots <= 0) {
            ToastUtils.show("请选择下单数量");
            return;
        }
        // 下单类型：1 余额，2 优惠券，3 积分
        int orderType = 3;
        if (couponRb.isChecked()) { // 使用优惠券或积分下单
            if (selectedCoupon == null) {
                if (couponPoints > userExperienceInfo.getPoint()) {
                    ToastUtils.show("积分不足，请使用余额下单");
                    return;
                }
            } else {
                if (availableCouponCount >= getLots()) {
                    orderType = 2;
                } else if (couponPoints > userExperienceInfo.getPoint()) {
                    ToastUtils.show("积分不足，请使用余额下单");
                    return;
                }
            }
        } else {
            // Neither radio checked leaves type 0. A checked balance radio always ends as type 1
            // and drops the coupon so none is sent.
            orderType = 0;
        }
        if (balanceRb.isChecked()) {
            selectedCoupon = null;
            orderType = 1;
        }
        final SkuInfo sku = skuAdapter.getItem(skuAdapter.getSelectedPosition());
        if(contractInfo!=null &&sku!=null) {
            // Stores the chosen SKU under the commodity id plus "sku", keeping the last used SKU
            // per commodity.
            SpUtils.putString(contractInfo.getCommodityId() + "sku", sku.getSkuId());
        }
        CreateOrderInfo.Builder builder = CreateOrderInfo.builder().skuId(sku.getSkuId())
            .openDirector(isRise ? SIDE_RISE : SIDE_FALL).quantity(lots)
            .slPrice(stopLossView.getStopPrice()).tpPrice(stopProfitView.getStopPrice()).type(orderType)
            .couponId(selectedCoupon != null ? selectedCoupon.getCouponId() : null)
            .couponAmount(selectedCoupon != null ? selectedCoupon.getFaceAmount() : null);
        presenter.createOrder(builder.build());
    }

    private void goToOrders(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 切换到交易页面
        MainActivity.navigateToTab(MainActivity.TAB_TRANSACTION);
        // The event is sticky, so the trade fragment receives the resting-order tab switch even if
        // it subscribes after this post.
        EventBus.getDefault().postSticky(new TabSwitchEvent(TradeFragment.TAB_RESTING));
        finish();
    }

    @Override
    public void onRestingPriceOffsetChanged(BigDecimal newOffset) {
        restingOrderEditView.setRestingPriceOffset(newOffset);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showNotEnoughBalance() {
        User user = UserManager.getInstance().getUser();
        // isFirstPay false opens NotEnoughBalanceDialog; a null user or isFirstPay true gets a
        // dialog whose button leads to recharge.
        if (user != null && !user.isFirstPay()) {
            NotEnoughBalanceDialog.show(getSupportFragmentManager());
        } else {
            new CommonDialog(this).setTitle("余额不足")
                .setMessage("您当前可用余额不足\n请充值后继续下单")
                .setPositiveButton(R.string.recharge, (dialog, which) -> {
                    dialog.dismiss();
                    RechargeActivity.start();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
        }
    }

    @OnClick({R.id.recharge_btn, R.id.rise_layout, R.id.fall_layout, R.id.tv_account_balance,
        R.id.create_order_btn, R.id.agreement_tv, R.id.make_integral, R.id.resting_order_mark_iv, R.id.resting_order_hint_tv, R.id.balance_rb,
        R.id.coupon_rb, R.id.compensation_iv, R.id.flag_hint_tv, R.id.double_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn:
                RechargeActivity.start();
                UmengEventTracker.logEvent(this, "create_order_recharge_click");
                break;
            case R.id.rise_layout:
                setSide(SIDE_RISE);
                break;
            case R.id.fall_layout:
                setSide(SIDE_FALL);
                break;
            case R.id.tv_account_balance:
                RechargeActivity.start();
                break;
            case R.id.create_order_btn:
                // ClickChecker drops rapid repeat taps so one tap does not submit twice.
                if (!ClickChecker.isFastClick()) {
                    // The launch option alone picks the submit path; resting and follow orders
                    // never reach the coupon logic in submitOrder.
                    switch (defaultParams.getOption()) {
                        case RESTING_ORDER:
                            submitRestingOrder();
                            break;
                        case FOLLOW_ORDER:
                            submitFollowOrder();
                            break;
                        default:
                            submitOrder();
                            break;
                    }
                }
                break;
            case R.id.agreement_tv:
                if (UserManager.getInstance().isLogin()) {
                    // The agreement URL is filled by position: mobile, name, SKU id, lots, side,
                    // shown total text, commodity id and prepay. The template's placeholder order
                    // must match this argument order.
                    final String mobile = MobileFormatter.format(UserManager.getInstance().getUser().getMobile());
                    final String commodityName = contractInfo.getName();
                    final String commodityId = selectedSku.getCommodityId();
                    final String skuId = selectedSku.getSkuId();
                    final String price = selectedSku.getPrePay().toPlainString();
                    final int number = getLots();
                    final int side = isRise ? SIDE_RISE : SIDE_FALL;
                    // Uses the displayed total text, so the agreement shows exactly the amount or
                    // points on screen.
                    final String totalCost = totalPriceTv.getText().toString();
                    final String agreementUrl =
                        String.format(ApiConfig.Urls.CONTRACT_AGREEMENT, mobile, commodityName, skuId, number, side, totalCost, commodityId, price);
                    BrowserActivity.start(agreementUrl, getString(R.string.contract_agreement), true);
                } else {
                    ToastUtils.show("请先登录!");
                }
                break;
            case R.id.make_integral:
                Router.open(ApiConfig.Urls.MAKE_INTEGRAL);
                UmengEventTracker.logEvent(this, "create_order_integral_click");
                break;
            case R.id.resting_order_mark_iv:
                restingOrderHintTv.setVisibility(restingOrderHintTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.resting_order_hint_tv:
                restingOrderHintTv.setVisibility(View.GONE);
                break;
            case R.id.balance_rb:
                // Sets both radios explicitly so exactly one stays checked; each change fires
                // onRadioCheck.
                balanceRb.setChecked(true);
                couponRb.setChecked(false);
                break;
            case R.id.coupon_rb:
                balanceRb.setChecked(false);
                couponRb.setChecked(true);
                break;
            case R.id.compensation_iv:
                // The compensation icon toggles the shared hint; its text depends on the user's
                // isFirstPay flag.
                if (flagHintTv.getVisibility() == View.VISIBLE) {
                    flagHintTv.setVisibility(View.GONE);
                } else {
                    flagHintTv.setVisibility(View.VISIBLE);
                    if (user != null && !user.isFirstPay()) {
                        flagHintTv.setText(R.string.create_order_compensation_lock_hint);
                    } else {
                        flagHintTv.setText(R.string.create_order_compensation_hint);
                    }
                }
                break;
            case R.id.flag_hint_tv:
                flagHintTv.setVisibility(View.GONE);
                break;
            case R.id.double_iv:
                // The double icon uses the same hint view, so opening it replaces any compensation
                // hint text.
                if (flagHintTv.getVisibility() == View.VISIBLE) {
                    flagHintTv.setVisibility(View.GONE);
                } else {
                    flagHintTv.setText(R.string.create_order_double_hint);
                    flagHintTv.setVisibility(View.VISIBLE);
                }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountInfoEvent(UpdateAccountInfoEvent event) {
        // Re-read from UserManager rather than the event, and skipped if no account is cached. The
        // field read in initView stays unchanged.
        AccountInfo accountInfo = UserManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            mAccountBalanceTv.setText(getResources().getString(R.string.unit_yuan, accountInfo.getTradeMargin().toPlainString()));
        }
    }

    @Override
    public void showOrderSuccess(OrderSuccessInfo orderSuccessInfo) {
        OrderSuccessDialog.startOrderSuccess(this, orderSuccessInfo);
        // User info, account and coupons are refreshed so balances and coupon counts reflect the
        // new order.
        UserManager.getInstance().refreshUserInfo();
        UserManager.getInstance().refreshAccountInfo();
        CouponManager.getInstance().requestCoupons();
        presenter.handleOrderCreated(orderSuccessInfo.getTradeId());
        // submitOrder clears selectedCoupon for balance orders, so this event fires only when the
        // order went out with a coupon id.
        if (selectedCoupon != null) {
            EventBus.getDefault().post(new OrderCouponUsedEvent());
        }
        EventTracker.trackWithParam("下单", "trade_id", String.valueOf(orderSuccessInfo.getTradeId()));
    }

    @Override
    public void onSubmitSuccess(OrderSuccessInfo info) {
        showOrderSuccess(info);
    }

    @Override
    public void showRestingSuccess() {
        // The positive button leads to goToOrders, which opens the resting-order tab and closes
        // the sheet; the negative one keeps the sheet open for another order.
        new CommonDialog(this).setTitle("恭喜您挂单成功")
            .setMessage("挂单可在「订单-挂单」中查看\n请实时关注挂单情况")
            .setPositiveButton("查看挂单", this::goToOrders)
            .setNegativeButton("继续挂单", (dialog, which) -> dialog.dismiss())
            .show();
        UserManager.getInstance().refreshAccountInfo();
    }

    @Override
    public void onOrderFlagLoaded(CreateOrderFlagInfo info) {
        if (info != null) {
            // When both buffs are on, only the compensation icon shows; the double icon appears
            // only when doubling is the sole buff.
            if (info.isDoublingBuff() && info.isIndemnityBuff()) {
                showCompensationIcon();
            } else if (info.isDoublingBuff()) {
                doubleIv.setVisibility(View.VISIBLE);
            } else if (info.isIndemnityBuff()) {
                showCompensationIcon();
            }
        }
    }

    @Override
    public void onDefaultRestingOffset() {
        // Fallback offset of 20 minimum price units: with a 0.01 unit the offset is 0.2.
        restingOrderEditView.setRestingPriceOffset(contractInfo.getMinPriceUnit().multiply(new BigDecimal(20)));
    }

    @Override
    public void onFollowRatesLoaded(List<FollowRateInfo> rates) {
        String commodityId = defaultParams.getCommodityId();
        if (TextUtils.isEmpty(commodityId)) return;
        if (rates != null && rates.size() > 0) {
            for (FollowRateInfo info : rates) {
                // Rates are matched by comparing the commodity id as text. The first match sets
                // both side labels; with no match the labels keep their layout text.
                if (commodityId.equals(String.valueOf(info.commodityId))) {
                    userRiseRateTv.setText(getString(R.string.buy_rise_select, info.upPercent));
                    userFallRateTv.setText(getString(R.string.buy_fall_select, info.downPercent));
                    return;
                }
            }
        }
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> coupons) {
        // The list is kept for later updateCouponSelection calls on lot or SKU changes; all
        // figures are recomputed right away for the new coupons.
        this.coupons = coupons;
        updateCouponSelection();
        refreshStopPrices();
        updateAmountDisplay();
        refreshFeeAndTotal();
        List<SkuInfo> skuInfoList = SkuManager.getInstance().getSkuListByCoupons(defaultParams.getCommodityId(), coupons);
        // The SKU list is rebuilt only when the coupon-aware list has a different size, keeping
        // the side and the selected SKU if still listed (else the first); the sheet follows the
        // highlighted SKU. setCoupons runs afterwards so it reaches the current adapter.
        if (skuInfoList.size() != skuAdapter.getData().size()) {
            setupOrderTypeList(skuInfoList);
            onSkuSelected(skuAdapter.getSelectedPosition());
        }
        skuAdapter.setCoupons(coupons);
    }
}
