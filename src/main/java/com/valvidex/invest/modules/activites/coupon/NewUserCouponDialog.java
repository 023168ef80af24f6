/*
 * An activity shown as a dialog window renders one of three pages chosen from its launching
 * Intent: a receive page when no coupon is passed, a coupon-use page that places an order with the
 * coupon, and a third-coupon page when the third-coupon flag is set. Static launchers build the
 * Intent, readIntent stores the coupon and the flag, and updateViewState inflates the matching
 * ViewStub once, hides the other pages and binds a holder. EventBus events and controller
 * callbacks then refresh price, follow-rate and market state on the use page while couponInfo and
 * couponUseHolder are set. Login, trade-hide and order-success events close the window.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.beans.CommodityPriceInfo;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.beans.SkuInfo;
import com.valvidex.invest.event.LoginStateEvent;
import com.valvidex.invest.event.MarketStatusEvent;
import com.valvidex.invest.event.TradeHideEvent;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.manager.SkuManager;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.home.HomeFragment;
import com.valvidex.invest.modules.trade.beans.CouponInfo;
import com.valvidex.invest.modules.trade.beans.CreateOrderInfo;
import com.valvidex.invest.modules.trade.coupon.CouponUseChecker;
import com.valvidex.invest.modules.trade.dialog.OrderSuccessDialog;
import com.valvidex.invest.component.trade.order.OrderCheckPresenter;
import com.valvidex.invest.component.trade.order.QuotationContract;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.ScreenInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:
 * 1.新手体验卷领取弹框
 * 2.第三张优惠券赠送页面
 * 3.新手体验券使用弹框
 */
public class NewUserCouponDialog extends BaseActivity implements PriceRateContract.PriceRateView, QuotationContract.CouponView, QuotationContract.CouponEventListener {
    /**
     * Extra keys. Both launchers write COUPON_EXTRA_KEY, but only showNotActiveCouponDialog sets
     * THIRD_COUPON_EXTRA_KEY, so readIntent falls back to false for it.
     */
    private static final String COUPON_EXTRA_KEY = "key_coupon";//优惠券信息
    private static final String THIRD_COUPON_EXTRA_KEY = "key_third_coupon";//是否为第三张优惠券

    /**
     * Static, so it outlives any single dialog; set through setHomeFragment and cleared in
     * onDestroy, so it must be set again before a later dialog can notify it.
     */
    private static HomeFragment homeFragment;
    /**
     * Process-wide flag: once a coupon without permission has been shown, showCouponDialog skips
     * later launches for such coupons until the process restarts.
     */
    private static boolean alreadyShown;

    @Inject
    OrderCheckPresenter presenter;
    @Inject
    OrderController tradeController;
    @BindView(R.id.new_coupon_use_view_stub)
    ViewStub couponUseViewStub;
    @BindView(R.id.coupon_get_view_stub)
    ViewStub couponGetViewStub;//领取弹框
    @BindView(R.id.coupon_third_give_view_stub)
    ViewStub couponThirdGiveViewStub;//第三张优惠券
    @BindView(R.id.close_btn)
    ImageView closeBtn;//关闭当前页面

    private View couponGetView;//领取页面布局
    private View couponUseView;//使用优惠券页面布局
    private View thirdCouponView;//第三张优惠券页面布局

    /**
     * Each holder is built together with the first inflate of its stub and stays non-null
     * afterwards; the callbacks treat a null couponUseHolder as "use page never shown".
     */
    private CouponGetViewHolder couponGetHolder;//领取页面控件holder
    private NewCouponUseViewHolder couponUseHolder;//使用优惠券页面控件holder
    private ThirdCouponViewHolder thirdCouponHolder;//第三张优惠券控件holder
    //传递过来的优惠券信息
    @Nullable
    private CouponInfo couponInfo;
    /**
     * Created in onCreate after super.onCreate; onCouponEvent relies on it.
     */
    private CouponUseChecker couponHandler;//优惠券事件处理

    /***
     * 业务:是否为第三张优惠券
     */
    private Boolean isThirdCoupon=false;
    /**
     * 获取合适的用户流向
     */
    private FollowRateInfo findFollowRate(int commodityId, List<FollowRateInfo> followRateInfoList) {
        //如果为空,不处理
        if(null==followRateInfoList){
            return null;
        }
        // Returns the first entry whose commodityId matches, e.g. id 7 against entries for 3 and 7
        // returns the one for 7; no match gives null.
        for (FollowRateInfo info : followRateInfoList) {
            if (info.commodityId == commodityId) {
                return info;
            }
        }
        return null;
    }
    /**
     * 功能描述:  读取优惠券信息及是否为第三张优惠券
     */
    private void readIntent(Intent intent) {
        // getParcelableExtra gives null when the extra is absent or was stored as null, and a null
        // coupon selects the receive page in updateViewState.
        couponInfo = intent.getParcelableExtra(COUPON_EXTRA_KEY);
        isThirdCoupon=intent.getBooleanExtra(THIRD_COUPON_EXTRA_KEY,false);
    }

    /**
     * 功能描述: 展示实际弹框
     */
    private void updateViewState() {
        // The modes are exclusive: the third-coupon flag wins regardless of couponInfo; otherwise
        // a null couponInfo gives the receive page and a non-null one the use page.
        if(isThirdCoupon) {
            //窗口的宽度为屏幕宽度的0.75
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // E.g. a 1080 px wide screen gives an 810 px window, with the height wrapping the
            // content.
            params.width = (int) (ScreenInfo.screenWidth * 0.75F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(params);
           //加载第三张优惠券布局
            if(thirdCouponView==null) {
                thirdCouponView = couponThirdGiveViewStub.inflate();
                thirdCouponHolder = new ThirdCouponViewHolder(thirdCouponView, couponInfo);
            }else{
                thirdCouponView.setVisibility(View.VISIBLE);
            }
            //隐藏旧的视图
            if(couponUseView!=null){
                couponUseView.setVisibility(View.GONE);
            }
            if(couponGetView!=null){
                couponGetView.setVisibility(View.GONE);
            }
            // bindCoupon dereferences the coupon, so it is skipped when none was passed, leaving
            // the layout's default texts.
            if(couponInfo!=null) {
                thirdCouponHolder.bindCoupon(couponInfo);
            }
            // The third-coupon layout has its own close icon, so the shared close button is
            // hidden.
            closeBtn.setVisibility(View.GONE);
        }else {
            //不显示第三张领取券优惠券
            if(null!=thirdCouponView){
                thirdCouponView.setVisibility(View.GONE);
            }
            if (couponInfo == null) {
                closeBtn.setVisibility(View.GONE);
                //窗口的宽度为屏幕宽度
                this.getWindow().setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = this.getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                this.getWindow().setAttributes(params);
                if(couponGetView==null) {
                    couponGetView = couponGetViewStub.inflate();
                    couponGetHolder = new CouponGetViewHolder(couponGetView);
                }else{
                    couponGetView.setVisibility(View.VISIBLE);
                }
                //隐藏旧控件
                if (couponUseView != null) {
                    couponUseView.setVisibility(View.GONE);
                }
            } else {
                //显示关闭按钮
                closeBtn.setVisibility(View.VISIBLE);
                if (couponUseView == null) {
                    couponUseView = couponUseViewStub.inflate();
                    couponUseHolder = new NewCouponUseViewHolder(couponUseView, tradeController, couponInfo);
                }else{
                    couponUseView.setVisibility(View.VISIBLE);
                }
                //隐藏旧控件
                if (couponGetView != null) {
                    couponGetView.setVisibility(View.GONE);
                }
                // Refresh requests go out to the controller first; bindCoupon itself reads the
                // cached price and contract directly from PriceManager and ContractManager.
                tradeController.refreshPrices();
                tradeController.refreshFollowRates();
                // Rebinding on every call updates the texts, the permission and the side selection
                // for the coupon now held in couponInfo.
                couponUseHolder.bindCoupon(couponInfo);
            }
        }
    }

    /**
     * Stored in a static field; finish uses it to report that the dialog closed.
     */
    public static void setHomeFragment(HomeFragment homeFragment) {
        NewUserCouponDialog.homeFragment = homeFragment;
    }

    /**
     * 领取或使用新手券弹框
     */
    public static void showCouponDialog(Context ctx, CouponInfo couponInfo) {
        Intent intent = new Intent(ctx, NewUserCouponDialog.class);
        // NEW_TASK lets callers start the dialog from a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //将优惠券信息传到弹窗
        intent.putExtra(COUPON_EXTRA_KEY, (Parcelable) couponInfo);
        if (couponInfo != null) {
            // With permission for the coupon's commodity the dialog opens on every call; without
            // it only the first such call in the process opens it, so two calls for a coupon
            // without permission show one dialog.
            if (CouponPermissionManager.getInstance().hasPermission(couponInfo.getCommodityId())) {
                ctx.startActivity(intent);
            } else if (!alreadyShown) {
                alreadyShown = true;
                ctx.startActivity(intent);
            }
            //领取页面
        } else {
            // No coupon means the receive page, which opens on every call.
            ctx.startActivity(intent);
        }
    }

    /**
     * 功能描述:展示第三张优惠券领取界面
     */
    public static void showNotActiveCouponDialog(Context ctx, CouponInfo couponInfo) {
        Intent intent = new Intent(ctx, NewUserCouponDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //显示第三张优惠券
        intent.putExtra(THIRD_COUPON_EXTRA_KEY,true);
        //将优惠券信息传到弹窗
        intent.putExtra(COUPON_EXTRA_KEY, (Parcelable) couponInfo);
        // Unlike showCouponDialog, this opens unconditionally, with no permission or alreadyShown
        // check.
        ctx.startActivity(intent);
    }

    @Override
    public void onCouponEvent(QuotationContract.CouponEvent e, Object value) {
        // value is cast to CouponInfo, so callers must pass one; a true result from the checker
        // closes the dialog.
        if (couponHandler.handleCoupon((CouponInfo) value)) {
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 价格变化通知
     */
    @Override
    public void onContractPricesUpdated(List<? extends ContractPriceInfo> contractPriceInfos) {
       //为空直接返回
        if(null==contractPriceInfos||null==couponUseHolder||null==couponInfo){
            return;
        }
        //遍历合约,匹配后显示下一次开盘时间
        for(ContractPriceInfo contractPriceInfo:contractPriceInfos){
            // The contract code is compared with the coupon's commodity id by equals, so both must
            // be the same string; only the first match is used, then the method returns.
            if(contractPriceInfo.getContractCode().equals(couponInfo.getCommodityId())){
                // The cast assumes the matching entry is a CommodityPriceInfo and throws
                // ClassCastException otherwise; a null or empty time leaves the text unchanged.
                String openTime=((CommodityPriceInfo)contractPriceInfo).getNextTradeTime();
                if(openTime!=null&&openTime.length()>0){
                    // Only the part before the first dash is shown, e.g. "09:00-15:30" displays
                    // "09:00"; split drops trailing empty pieces, so a value made only of dashes
                    // yields an empty array and hides the text.
                    String[] timeArray = openTime.split("-");
                    if(timeArray!=null&&timeArray.length>0) {
                        couponUseHolder.openTimeTv.setText(getString(R.string.next_open_time_remind,timeArray[0]));
                    }else{
                        couponUseHolder.openTimeTv.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }
    @Override
    public void onFollowRatesUpdated(List<FollowRateInfo> followRateInfos) {
        if (couponUseHolder != null && couponInfo != null) {
            // parseInt throws NumberFormatException if the commodity id is not a plain integer;
            // the follow-rate list is matched by int, while the other lookups use the string id.
            FollowRateInfo rateInfo = findFollowRate(Integer.parseInt(couponInfo.getCommodityId()), followRateInfos);
            if (rateInfo == null) {
                return;
            }
            // E.g. an upPercent of 62 shows "62%用户"; a call to updateSideSelection(false)
            // overwrites both with "--%用户".
            couponUseHolder.riseUserTv.setText(rateInfo.upPercent + "%用户");
            couponUseHolder.fallUserTv.setText(rateInfo.downPercent + "%用户");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The home fragment is notified on every finish call, whether it comes from an event, the
        // close button or a holder.
        if (homeFragment != null) {
            homeFragment.onCouponDialogClosed();
        }
        // Zero resources suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_coupon;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // All page setup happens here through updateViewState; initView is empty.
        updateViewState();
    }
    @OnClick(R.id.close_btn)
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The Intent is read before super.onCreate so couponInfo and isThirdCoupon are already set
        // for anything the base class runs during creation.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
        couponHandler = new CouponUseChecker(this, this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only fire while
        // the activity exists.
        EventBus.getDefault().register(this);
        //无优惠券时窗口为屏幕宽度,否则为屏幕宽度的0.9
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // E.g. a 1080 px screen gives 1080 px without a coupon and 972 px with one;
        // updateViewState sets its own width for the receive and third-coupon pages.
        params.width = couponInfo == null ? ScreenInfo.screenWidth : (int) (ScreenInfo.screenWidth * 0.9F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeFragment != null) {
            homeFragment = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateEvent event) {
        // Any login state change closes the dialog, whatever the new state is.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusEvent event) {
        // Only events for the coupon's own contract matter. The market-open flag drives the
        // holder's selection visuals, so an open market preselects rise and a closed one clears
        // both sides and shows the open time. The holder's hasPermission field is left unchanged.
        if (couponInfo != null && couponInfo.getCommodityId().equals(event.getContractCode())) {
            if (couponUseHolder != null) {
                couponUseHolder.updateSideSelection(event.isMarketOpen());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the new Intent and re-renders, reusing any pages already inflated instead of
        // recreating them.
        readIntent(intent);
        updateViewState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceChangeEvent event) {
        if (couponInfo != null && couponUseHolder != null && event != null && event.getPriceInfo() != null) {
            IPriceInfo priceInfo = event.getPriceInfo();
            // Only the displayed price text is updated; colors and the coupon's own prices stay as
            // they are.
            if (couponInfo.getCommodityId().equals(priceInfo.getContractCode())) {
                couponUseHolder.productPriceTv.setText(priceInfo.getLatestPriceDisplay());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeHideChangeEvent(TradeHideEvent event) {
        finish();
    }

    @Override
    public void onOrderSuccess(OrderSuccessInfo orderSuccessInfo) {
        // The dialog closes before the success dialog starts, and the success dialog uses this
        // activity as its Context.
        finish();
        OrderSuccessDialog.startOrderSuccess(this, orderSuccessInfo);
        EventTracker.trackWithParam("下单", "trade_id", String.valueOf(orderSuccessInfo.getTradeId()));
    }

    @Override
    public void requestCouponAction(String contractCode, QuotationContract.CouponEvent e, Object value) {
        // The presenter performs the coupon check for the given contract code and event.
        this.presenter.check(contractCode, e, value);
    }

    /**
     * 弹框关闭回调
     */
    public interface OnDialogCloseListener {
        void onCouponDialogClosed();
    }

    /**
     * Static, so it holds no reference to the activity; it receives the controller and coupon in
     * its constructor and cannot call finish itself.
     */
    static class NewCouponUseViewHolder {
        /**
         * Set by bindCoupon from CouponPermissionManager; while it is false, side taps and the
         * order click do nothing.
         */
        boolean hasPermission;
        /**
         * Null until bindCoupon finds contract info; after that, a whole multiple of the
         * contract's minimum price unit.
         */
        BigDecimal takeProfitPrice;//止盈
        BigDecimal stopLossPrice;//止损

        @BindView(R.id.product_name_tv)
        TextView productNameTv;//产品名称
        @BindView(R.id.product_price_tv)
        TextView productPriceTv;//产品价格
        @BindView(R.id.fall_user_tv)
        TextView fallUserTv;//跌用户百分比
        @BindView(R.id.fall_tv)
        TextView fallTv;//跌
        @BindView(R.id.rise_user_tv)
        TextView riseUserTv;//涨用户百分比
        @BindView(R.id.rise_tv)
        TextView riseTv;//涨
        @BindView(R.id.rise_money_tv)
        TextView riseMoneyTv;
        @BindView(R.id.fall_money_tv)
        TextView fallMoneyTv;
        @BindView(R.id.rise_new_price_tv)
        TextView riseNewPriceTv;//新价格
        @BindView(R.id.rise_old_price_tv)
        TextView riseOldPriceTv;//旧价格
        @BindView(R.id.fall_new_price_tv)
        TextView fallNewPriceTv;//新价格
        @BindView(R.id.fall_old_price_tv)
        TextView fallOldPriceTv;//旧价格
        @BindView(R.id.rise_select_iv)
        ImageView riseSelectIv;//涨选框
        @BindView(R.id.fall_select_iv)
        ImageView fallSelectIv;//跌选框
        @BindView(R.id.order_bg_iv)
        ImageView orderBgIv;//下单按钮
        @BindView(R.id.open_time_tv)
        TextView openTimeTv;
        @BindView(R.id.rise_layout)
        ConstraintLayout riseLayout;
        @BindView(R.id.fall_layout)
        ConstraintLayout fallLayout;

        NewCouponUseViewHolder(View view, OrderController tradeController, CouponInfo couponInfo) {
            ButterKnife.bind(this, view);
            //下单
            orderBgIv.setOnClickListener(v -> onOrderClick(couponInfo, tradeController, v));
        }

        /**
         * 功能描述: 点击下单
         */
        private void onOrderClick(CouponInfo couponInfo, OrderController tradeController, View v) {
            if (!hasPermission) {
                return;
            }
            // Stays empty when no SKU matches both weight and prepay.
            String skuId = "";

            List<SkuInfo> skuInfos = SkuManager.getInstance().getSkuList(couponInfo.getCommodityId(), couponInfo.getWeight(), couponInfo.getPrepay());
            // compareTo ignores scale, so 1.0 and 1.00 match; if several SKUs match, the last one
            // wins.
            for (SkuInfo s : skuInfos) {
                if (s.getWeight().compareTo(couponInfo.getWeight()) == 0 && s.getPrePay().compareTo(couponInfo.getPrepay()) == 0) {
                    skuId = s.getSkuId();
                }
            }
            EventTracker.trackWithParam("新人券(使用)", "coupon_id", couponInfo.getCouponId().toString());
            // Direction is 1 when the rise icon is selected, else 2, which includes the case where
            // neither side is selected.
            CreateOrderInfo order = CreateOrderInfo.builder()
                    .skuId(skuId)
                    .openDirector(riseSelectIv.isSelected() ? 1 : 2)
                    .quantity(1)
                    .slPrice(stopLossPrice)
                    .tpPrice(takeProfitPrice)
                    .type(2)
                    .couponId(couponInfo.getCouponId())
                    .couponAmount(couponInfo.getFaceAmount())
                    .build();
            tradeController.createOrder(order);
        }

        /**
         * 功能描述: 显示价格详情
         *
         * @param couponInfo 优惠券信息
         */
        void bindCoupon(CouponInfo couponInfo) {
            // Price and contract come from the managers' current caches; if either is null, the
            // name, price and take-profit/stop-loss values it feeds stay as they were.
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo(couponInfo.getCommodityId());
            ContractInfo info = ContractManager.getInstance().getContract(couponInfo.getCommodityId());
            hasPermission = CouponPermissionManager.getInstance().hasPermission(couponInfo.getCommodityId());

            if (info != null) {
                productNameTv.setText(info.getContractName() + "最新价");
                // Limits are rounded down to whole price units, e.g. a profit limit of 25 with a
                // unit of 2 gives 12 units and a take-profit of 24; divide throws
                // ArithmeticException if the unit is zero.
                BigDecimal takeProfitCount = couponInfo.getProfitLimit().divide(info.getMinPriceUnit(), 0, RoundingMode.DOWN);
                BigDecimal stopLossCount = couponInfo.getLossLimit().divide(info.getMinPriceUnit(), 0, RoundingMode.DOWN);
                takeProfitPrice = info.getMinPriceUnit().multiply(BigDecimal.valueOf(takeProfitCount.intValue()));
                stopLossPrice = info.getMinPriceUnit().multiply(BigDecimal.valueOf(stopLossCount.intValue()));

            }
            if (priceInfo != null) {
                productPriceTv.setText(priceInfo.getLatestPriceDisplay());
            }
            // Both sides show the coupon's prepay as the struck-through original price.
            riseOldPriceTv.setText("原价￥" + couponInfo.getPrepay());
            fallOldPriceTv.setText("原价￥" + couponInfo.getPrepay());
            riseOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            fallOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // With permission, rise is preselected; without it, both sides are cleared.
            updateSideSelection(hasPermission);
        }

        /**
         * The parameter shadows the field and is not stored; it only drives the visuals, which
         * lets onMarketStatusChangeEvent reuse this method for market open or closed.
         */
        void updateSideSelection(boolean hasPermission) {
            if (hasPermission) {
                riseSelectIv.setSelected(true);
                fallSelectIv.setSelected(false);

                orderBgIv.setSelected(true);

                riseLayout.setSelected(true);
                fallLayout.setSelected(false);

                riseTv.setSelected(true);
                fallTv.setSelected(false);

                riseUserTv.setSelected(true);
                fallUserTv.setSelected(false);

                // The open time is hidden while a side can be chosen; in this branch the percent
                // texts are left for onFollowRatesUpdated to fill.
                openTimeTv.setVisibility(View.GONE);
            } else {
                riseSelectIv.setSelected(false);
                fallSelectIv.setSelected(false);

                orderBgIv.setSelected(false);

                riseLayout.setSelected(false);
                fallLayout.setSelected(false);

                riseTv.setSelected(false);
                fallTv.setSelected(false);

                // Placeholder percentages replace any follow rates shown before.
                riseUserTv.setText("--%用户");
                fallUserTv.setText("--%用户");

                openTimeTv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Keeps exactly one side selected across the icon, panel and label; does nothing without
         * permission.
         */
        void selectSide(boolean isRise) {
            if (!hasPermission) {
                return;
            }
            if (isRise) {
                riseSelectIv.setSelected(true);
                fallSelectIv.setSelected(false);

                riseLayout.setSelected(true);
                fallLayout.setSelected(false);

                riseTv.setSelected(true);
                fallTv.setSelected(false);
            } else {
                riseSelectIv.setSelected(false);
                fallSelectIv.setSelected(true);

                riseLayout.setSelected(false);
                fallLayout.setSelected(true);

                riseTv.setSelected(false);
                fallTv.setSelected(true);
            }
        }

        @OnClick({R.id.fall_select_iv, R.id.rise_select_iv, R.id.fall_layout, R.id.rise_layout})
        public void onViewClicked(View view) {
            // The icon and the panel of a side lead to the same selection.
            switch (view.getId()) {
                case R.id.fall_select_iv:
                case R.id.fall_layout:
                    selectSide(false);
                    break;

                case R.id.rise_select_iv:
                case R.id.rise_layout:
                    selectSide(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 领取页面
     */
    class CouponGetViewHolder {
        @BindView(R.id.tv_product_name)
        TextView mProductNameTv;
        @BindView(R.id.tv_product_price)
        TextView mProductPriceTv;
        @BindView(R.id.tv_product_rate)
        TextView mProductRateTv;
        @BindView(R.id.tv_product_change)
        TextView mProductChangeTv;
        @BindView(R.id.csl_buy_rise)
        ConstraintLayout mBuyRiseCsl;
        @BindView(R.id.csl_buy_fall)
        ConstraintLayout mBuyFallCsl;
        @BindView(R.id.tv_buy_rise)
        TextView mBuyRiseTv;
        @BindView(R.id.tv_buy_fall)
        TextView mBuyFallTv;
        @BindView(R.id.iv_rise_select)
        ImageView mRiseSelectIv;
        @BindView(R.id.iv_fall_select)
        ImageView mFallSelectIv;
        @BindView(R.id.tv_place_order)
        TextView mPlaceOrderTv;

        /**
         * Null when the fixed contract is unknown; the constructor then stops before filling any
         * text or selection.
         */
        private ContractInfo contract;
        /**
         * Set from CouponPermissionManager only when the contract was found; false otherwise.
         */
        boolean canTrade;

        CouponGetViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The receive page shows one fixed contract code, not a passed coupon, since it is
            // only used when couponInfo is null.
            IPriceInfo priceInfo = PriceManager.getInstance().getPriceInfo("100200018");
            contract = ContractManager.getInstance().getContract("100200018");
            if (contract == null) {
                return;
            }
            canTrade = CouponPermissionManager.getInstance().hasPermission("100200018");
            mProductNameTv.setText("银商品");
            if (priceInfo != null) {
                mProductPriceTv.setText(priceInfo.getLatestPriceDisplay());
                // Rising prices use chart_rise for price, rate and change, anything else
                // chart_fall; getContext and finish here are the activity's, reachable because
                // this class is inner.
                mProductPriceTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(getContext(), R.color.chart_rise) : ContextCompat.getColor(getContext(), R.color.chart_fall));
                // stripTrailingZeros with toPlainString shows e.g. 1.2300 as "+1.23%"; a
                // non-rising rate gets no added sign, so a negative rate keeps its own minus.
                mProductRateTv.setText((priceInfo.isRise() ? "+" : "") + priceInfo.getChangeRate().stripTrailingZeros().toPlainString() + "%");
                mProductRateTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(getContext(), R.color.chart_rise) : ContextCompat.getColor(getContext(), R.color.chart_fall));
                mProductChangeTv.setText(priceInfo.getChangeAmountDisplay());
                mProductChangeTv.setTextColor(priceInfo.isRise() ? ContextCompat.getColor(getContext(), R.color.chart_rise) : ContextCompat.getColor(getContext(), R.color.chart_fall));
            }
            // Rise is the default side, matching the rise background set on the order button.
            mBuyRiseCsl.setSelected(true);
            mBuyRiseTv.setSelected(true);
            mRiseSelectIv.setSelected(true);
            mPlaceOrderTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_unlogin_rise_btn_bg));
            mBuyRiseCsl.setEnabled(true);
            mBuyFallCsl.setEnabled(true);
        }

        @OnClick({R.id.csl_buy_rise, R.id.csl_buy_fall, R.id.tv_place_order, R.id.iv_close})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                /**
                 * 点击涨
                 */
                case R.id.csl_buy_rise:
                    selectRiseSide();
                    break;
                /**
                 * 点击跌
                 */
                case R.id.csl_buy_fall:
                    selectFallSide();
                    break;
                /**
                 * 点击关闭按钮
                 */
                case R.id.iv_close:
                    // Close logs an analytics event before finishing.
                    UmengEventTracker.logEvent(view.getContext(), "index_new_user_coupon_close_click");
                    finish();
                    break;
                /**
                 * 下单
                 */
                case R.id.tv_place_order:
                    // Ordering from this page only sends the user to login, logs the click and
                    // closes the dialog.
                    LoginActivity.navigateToLogin();
                    UmengEventTracker.logEvent(view.getContext(), "index_new_user_coupon_click");
                    finish();
                    break;
            }
        }

        /**
         * 功能描述: 选中涨
         */
        private void selectRiseSide() {
            // Each select method sets one side and clears the other across panel, label and icon,
            // switches the order button background to that side and logs the chosen side.
            mBuyRiseCsl.setSelected(true);
            mBuyRiseTv.setSelected(true);
            mRiseSelectIv.setSelected(true);
            mPlaceOrderTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_unlogin_rise_btn_bg));
            mBuyFallCsl.setSelected(false);
            mBuyFallTv.setSelected(false);
            mFallSelectIv.setSelected(false);
            UmengEventTracker.logEventWithParam(getContext(), "new_user_coupon_side_click", "side", "rise");
        }

        /**
         * 功能描述: 选中跌
         */
        private void selectFallSide() {
            mBuyFallCsl.setSelected(true);
            mBuyFallTv.setSelected(true);
            mFallSelectIv.setSelected(true);
            mPlaceOrderTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_unlogin_fall_btn_bg));
            mBuyRiseCsl.setSelected(false);
            mBuyRiseTv.setSelected(false);
            mRiseSelectIv.setSelected(false);
            UmengEventTracker.logEventWithParam(getContext(), "new_user_coupon_side_click", "side", "fall");
        }
    }

    /**
     * 第三张优惠券UI控件
     */
    class ThirdCouponViewHolder{
        @BindView(R.id.tv_coupon_prepay)
        TextView tvCouponPrepay;//金额
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;//优惠券名称

        /**
         * couponInfo is not read here; updateViewState passes it to bindCoupon separately.
         */
        ThirdCouponViewHolder(View view,CouponInfo couponInfo){
            ButterKnife.bind(this,view);
            view.setOnClickListener(v->onRootClick(v));
        }
        /**
         * 功能描述: 领取弹框铺满整个屏幕,点击蒙层退出
         */
        private void onRootClick(View view){
            finish();
        }
        /**
         * 功能描述:  绑定优惠券信息
         */
        public void bindCoupon(CouponInfo couponInfo){
            tvCouponName.setText(couponInfo.getCouponName());
            // toPlainString keeps whole amounts readable: 10.00 strips to scale -1, which toString
            // would print as 1E+1, while this prints "10".
            tvCouponPrepay.setText(couponInfo.getPrepay().stripTrailingZeros().toPlainString());
        }

        @OnClick({R.id.close_image_view, R.id.image_view})
        public void onViewClicked(View view) {
            switch(view.getId()){
                //点击优惠券关闭按钮,退出
                case R.id.close_image_view:
                    finish();
                    break;
                //点击优惠券使用按钮
                case R.id.image_view:
                    // Opening recharge does not close this dialog; only the close icon and a tap
                    // on the root view do.
                    RechargeActivity.start();
                    EventTracker.track("第三张券");
                    break;
            }
        }
    }

}
