/*
 * Runs a recharge screen where the user picks an amount and a payment channel, submits through the
 * injected presenter, then opens the payment page the result names. It ends with a "have you paid"
 * dialog whose dismissal asks the presenter to query that flow. loadData asks the presenter for
 * channels, banners and config, and the answers come back through the RechargeView methods, which
 * set the amount grid, the channel list, the tips and the flags read at submit time. A
 * trade-visible switch from SwitchManager narrows what is shown: one amount, no custom amount, no
 * tips, no service menu. Users who have paid before get a retain overlay on back instead of
 * leaving. The event bus is registered in onCreate and unregistered in onDestroy, and it carries
 * new customer-service messages to the toolbar menu.
 */
package com.valvidex.invest.modules.account.capital.recharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.model.MsgNotice;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.MiniProgramInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.event.ServiceMessageEvent;
import com.valvidex.invest.manager.MiniProgramLauncher;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.manager.RewardManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.account.capital.recharge.adapter.AmountAdapter;
import com.valvidex.invest.modules.main.home.adapter.BannerAdapter;
import com.valvidex.invest.modules.account.capital.recharge.adapter.PayWayAdapter;
import com.valvidex.invest.modules.account.capital.recharge.beans.AmountInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.PayChannelInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.RechargeResultInfo;
import com.valvidex.invest.modules.account.capital.recharge.dialog.BankUnavailableDialog;
import com.valvidex.invest.modules.account.capital.recharge.dialog.GoToAlipayDialog;
import com.valvidex.invest.modules.account.capital.recharge.dialog.RechargePayeeDialog;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.valvidex.invest.modules.account.realname.dialog.ShowRealNameDialog;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity;
import com.valvidex.invest.route.Router;
import com.valvidex.invest.utils.AmountFormat;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.DensityUtil;
import com.syw.base.common.json.GsonHelper;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.widgets.dialog.CommonDialog;
import com.syw.base.widgets.recyclerview.decoration.DisplayItemDecoration;
import com.tmall.ultraviewpager.UltraViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/recharge", extras = 1)
public class RechargeActivity extends BaseActivity implements RechargeContract.RechargeView {
    /**
     * Interval handed to the banner's setAutoScroll in setBannerAutoScroll.
     */
    private static final int AUTO_SCROLL_INTERVAL = 3000;

    public static void start() {
        // Builds the same path as the @Route annotation above, so the two strings must change
        // together.
        ARouter.getInstance().build("/account/recharge").navigation();
    }

    @BindView(R.id.amount_rv)
    RecyclerView amountRv;
    @BindView(R.id.pay_way_rv)
    RecyclerView payChannelRv;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;
    @BindView(R.id.tips_title_tv)
    TextView tipsTitleTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;
    @BindView(R.id.banner)
    UltraViewPager mBanner;
    @BindView(R.id.tv_recharge_tips)
    TextView tvRechargeTips;

    @Inject
    RechargePresenter presenter;

    private AmountAdapter amountAdapter;
    private PayWayAdapter payWayAdapter;
    private BannerAdapter bannerAdapter;

    private String payeeBank;
    /**
     * Stored by setPayeeName and passed with payeeAccount to RechargePayeeDialog when
     * needPayeeDialog is true.
     */
    private String payeeName;
    private String payeeAccount;
    private String payeeNo;
    private String payeeHolder;
    /**
     * Stored by setPayeeBranch and passed to ShowRealNameDialog.
     */
    private String payeeBranch;
    /**
     * Amount that will be submitted. Zero means nothing chosen, which submitRecharge rejects with
     * a toast.
     */
    private BigDecimal rechargeAmount = BigDecimal.ZERO;
    /**
     * Zero entry appended as the custom-amount slot for channels that allow editing.
     * BigDecimal.equals is scale-sensitive, so the contains check treats 0 and 0.00 as different
     * entries.
     */
    private BigDecimal customAmount = BigDecimal.ZERO;

    /**
     * Set only from the string "true" in setNeedPayeeDialog. When true, submitRecharge shows the
     * payee dialog and recharges from its callback.
     */
    private boolean needPayeeDialog = false;
    /**
     * Taken in onCreate; recordLoadTime reports the time elapsed since then.
     */
    private long startTime;
    /**
     * Passed to BrowserActivity only for rich-text payment results.
     */
    private boolean fullScreen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        // Needed so onServiceMessageEvent receives posts. The matching unregister in onDestroy
        // keeps the bus from holding this activity after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setTitle(R.string.recharge);

        // Three columns; the item decoration below uses the same count, so both must change
        // together.
        amountRv.setLayoutManager(new GridLayoutManager(this, 3));
        amountRv.addItemDecoration(new DisplayItemDecoration(3, DensityUtil.dp2px(16.0F), DensityUtil.dp2px(8.0F), false));
        // Keeps the grid from scrolling on its own inside the page.
        amountRv.setNestedScrollingEnabled(false);
        amountAdapter = new AmountAdapter(this);
        // A tap in the grid updates both rechargeAmount and the button label through
        // setRechargeAmount.
        amountAdapter.setOnAmountSelectListener(this::setRechargeAmount);
        amountRv.setAdapter(amountAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        payChannelRv.setLayoutManager(layoutManager);
        payChannelRv.setNestedScrollingEnabled(false);
        payWayAdapter = new PayWayAdapter(this);
        // A channel tap rebuilds the amount grid and resets the chosen amount in
        // onPayChannelSelected.
        payWayAdapter.setOnChannelSelectListener(this::onPayChannelSelected);
        payChannelRv.setAdapter(payWayAdapter);

        // The SDK callback only posts an event. ThreadMode.MAIN on the subscriber moves the menu
        // refresh onto the main thread, whatever thread the SDK calls from.
        UdeskSDKManager.getInstance().setNewMessage(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(MsgNotice msgNotice) {
                if (msgNotice != null) {
                    EventBus.getDefault().post(new ServiceMessageEvent());
                }
            }
        });

        // The toolbar arrow goes through onBackClick, which may show the retain overlay instead of
        // finishing.
        toolbar.setNavigationOnClickListener(this::onBackClick);

        updateTipsVisibility();

        // The indicator has to exist before getIndicator is configured, and build applies the
        // settings.
        mBanner.initIndicator();
        mBanner.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setFocusColor(ContextCompat.getColor(this, R.color.color_A3AAB3))
                .setNormalColor(ContextCompat.getColor(this, R.color.color_D3D6DA))
                .setMargin(0, 0, 20, 14)
                .setRadius(6)
                .build();
        bannerAdapter = new BannerAdapter();
        mBanner.setAdapter(bannerAdapter);
        // Banner taps hand the banner's link URL to Router.open.
        bannerAdapter.setOnBannerClickListener(info -> Router.open(info.getLinkUrl()));

        UmengEventTracker.logEvent(this, "recharge_visit_event");

        //是否有过充值过 隐藏规则指引 活动提示
        if (!hasPaidBefore()) {
            // hasPaidBefore is false when no user is cached, so such users are handled as
            // first-time payers here.
            mRechargeRuleTv.setVisibility(View.GONE);
            mRechargeActivityTips.setVisibility(View.GONE);
        } else {
            mRechargeRuleTv.setVisibility(View.VISIBLE);
            //减少弹框提示，每天展示一次活动提示
            showActivityTipsIfNeeded();
        }
    }

    @Override
    protected void initData() {
        // Initial load and pull-to-refresh share loadData, so a refresh repeats all three
        // requests.
        loadData();
    }

    /**
     * 刷新数据
     */
    @Override
    protected void onRefresh() {
        loadData();
    }

    private void loadData() {
        presenter.loadRechargeChannels();
        presenter.loadBanners();
        presenter.loadRechargeConfig();
    }

    /**
     * 金额选择监听
     */
    private void setRechargeAmount(BigDecimal amount) {
        // Keeps the field and the label in step. Choosing 100 sets rechargeAmount to 100 and
        // formats the same value into the button text.
        rechargeAmount = amount;
        rechargeBtn.setText(getString(R.string.recharge_now_text, AmountFormat.toFixedString(amount)));
    }

    /**
     * 支付方式变化监听 更换选择的支付渠道，刷新充值金额
     *
     * @param position 选择的支付渠道角标
     */
    private void onPayChannelSelected(int position) {
        // Position comes from the adapter's listener, so the channel is read from the same
        // adapter.
        PayChannelInfo payChannelInfo = payWayAdapter.getItem(position);
        // 选中的充值类型对应的金额列表; a channel without one offers no amounts
        List<BigDecimal> amountList = payChannelInfo.getPayAmountList() != null ? payChannelInfo.getPayAmountList() : new ArrayList<>();

        // Falls back to the first entry unless the channel's default amount matches one. compareTo
        // ignores scale, so a default of 100.00 matches 100. With [50, 100, 200] it gives position
        // 1.
        int defaultAmountPosition = 0;
        if (amountList != null && payChannelInfo.getDefaultAmount() != null) {
            for (int i = 0; i < amountList.size(); i++) {
                if (amountList.get(i).compareTo(payChannelInfo.getDefaultAmount()) == 0) {
                    defaultAmountPosition = i;
                    break;
                }
            }
        }
        // In full trade mode the custom-amount cell follows the channel's isUpdateAmount flag;
        // otherwise it is always off.
        if (SwitchManager.getInstance().isTradeVisible()) {
            amountAdapter.setCustomAmountEnabled(payChannelInfo.isUpdateAmount());
            // 自定义金额在服务器没有返回的情况下，默认自己加一个"自定义"在金额列表尾部
            if (payChannelInfo.isUpdateAmount() && !amountList.contains(customAmount)) {
                // Appends to the list the channel returned. When the same list comes back on a
                // later selection, the contains check stops a second custom entry from being
                // added.
                amountList.add(customAmount);
            }
        } else {
            amountAdapter.setCustomAmountEnabled(false);
        }

        if (SwitchManager.getInstance().isTradeVisible()) {
            amountAdapter.setData(amountList);
        } else {
            // Outside full mode, only one amount is offered. With more than 4 entries it is the
            // fourth (index 3), otherwise the first, if any. For example, 6 amounts leave only index 3.
            if (amountList.size() > 4) {
                amountAdapter.setData(amountList.subList(3, 4));
            } else {
                amountAdapter.setData(amountList.subList(0, Math.min(1, amountList.size())));
            }
            // The reduced list has at most one entry, so the default position found above no
            // longer applies and is reset to the first.
            defaultAmountPosition = 0;
        }

        // The selection is set before the full notify so the redraw shows the chosen cell.
        amountAdapter.setSelectedPosition(defaultAmountPosition);
        amountAdapter.notifyDataSetChanged();
        // The selected amount is read back from the adapter at the same position as the selection,
        // so the button label and the submitted amount agree. No amounts leave none chosen (zero).
        rechargeAmount = amountAdapter.getItemCount() > defaultAmountPosition ? amountAdapter.getItem(defaultAmountPosition) : BigDecimal.ZERO;
        // Label and submitted amount come from the same value. With an empty list both fall back
        // to zero.
        rechargeBtn.setText(getString(R.string.recharge_now_text, AmountFormat.toFixedString(rechargeAmount)));

        //渠道切换事件
        UmengEventTracker.logEventWithParam(this, "recharge_channel_change", "channel", payChannelInfo.getName());
    }

    private void refreshServiceMenu() {
        // Detaches the toolbar from the action bar so its menu can be inflated directly. Clearing
        // first matters because onResume and every message event call this again, and menus would
        // otherwise stack.
        setSupportActionBar(null);
        toolbar.getMenu().clear();
        if (SwitchManager.getInstance().isTradeVisible()) {
            // Picks the menu variant by unread count: more than zero shows the new-message menu.
            // In non-trade mode the menu stays empty after the clear.
            if (UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(this, UdeskSDKManager.getInstance().getSdkToken(this)) > 0) {
                toolbar.inflateMenu(R.menu.menu_service_new_message);
            } else {
                toolbar.inflateMenu(R.menu.menu_service);
            }
            toolbar.setOnMenuItemClickListener(item -> {
                // 交互事件
                AiCustomerActivity.launch();
                return true;
            });
        }
    }

    @Override
    public void showAlipayDialog() {
        GoToAlipayDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showTips(String tips) {
        // Outside trade mode the tips are hidden whatever text arrives; inside it, null or empty
        // text hides them too.
        if (SwitchManager.getInstance().isTradeVisible()) {
            if (TextUtils.isEmpty(tips)) {
                tipsTitleTv.setVisibility(View.GONE);
                tipsContentTv.setVisibility(View.GONE);
            } else {
                tipsTitleTv.setVisibility(View.VISIBLE);
                tipsContentTv.setVisibility(View.VISIBLE);
                tipsContentTv.setText(tips);
            }
        } else {
            tipsTitleTv.setVisibility(View.GONE);
            tipsContentTv.setVisibility(View.GONE);
        }
    }

    /**
     * 是否需要实名认证
     */
    @Override
    public void showRealNameRequired() {
        // The positive button opens real-name authentication and logs an event; cancel only
        // dismisses.
        new CommonDialog(this)
                .setTitle("请先完成实名认证")
                .setMessage("为了保证你的资金账户安全，请先完成实名认证")
                .setPositiveButton("去认证", (dialog, which) -> goRealNameAuth(dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void goRealNameAuth(DialogInterface dialog, int which) {
        RealNameAuthenticationActivity.start();
        UmengEventTracker.logEvent(this, "realname_go_event");
        dialog.dismiss();
    }

    @Override
    public void showAmounts(List<AmountInfo> amountInfos) {
        // Amount metadata goes to the adapter separately from the amount values set per channel in
        // onPayChannelSelected.
        amountAdapter.setAmountInfos(amountInfos);
    }

    @Override
    public void showPayChannels(List<PayChannelInfo> payChannelInfos, int selectedChannelIndex) {
        payWayAdapter.setData(payChannelInfos);
        // Saved for setChannelAmounts, which edits the channel at this index rather than the
        // adapter's current selection.
        this.selectedChannelIndex = selectedChannelIndex;
        //设置默认支付渠道
        payWayAdapter.setSelectedPosition(selectedChannelIndex);
    }

    @Override
    public void showBanners(List<BannerInfo> banners) {
        // A null or empty list hides the pager. Otherwise data is set, the pager refreshed and
        // auto-scroll started, in that order.
        if (isListEmpty(banners)) {
            mBanner.setVisibility(View.GONE);
        } else {
            bannerAdapter.setData(banners);
            mBanner.refresh();
            mBanner.setVisibility(View.VISIBLE);
            setBannerAutoScroll(true);
        }
    }

    public void setBannerAutoScroll(boolean enabled) {
        if (!enabled) {
            mBanner.disableAutoScroll();
        } else {
            mBanner.setAutoScroll(AUTO_SCROLL_INTERVAL);
        }
    }

    private boolean isListEmpty(List<?> list) {
        return (null == list) || list.isEmpty();
    }

    @Override
    public void recordLoadTime() {
        // Time from onCreate until the presenter reports loading done, recorded under
        // "recharge_load_time".
        long loadTime = System.currentTimeMillis() - startTime;
        PerformanceTracker.getInstance().record("recharge_load_time", loadTime);
    }

    @Override
    public void showRealNameDialog(BigDecimal rechargeMin, String payRealNameDialogTips) {
        // toPlainString avoids exponent form, so a minimum stored as 1E+2 is shown as 100.
        ShowRealNameDialog.show(getSupportFragmentManager(), payeeBranch, rechargeMin.toPlainString(), payRealNameDialogTips);
    }

    @Override
    public void showBankUnavailable(BigDecimal rechargeMin, String payBankUnavailableDialogTips) {
        BankUnavailableDialog.show(getSupportFragmentManager(), rechargeMin.toPlainString(), payBankUnavailableDialogTips);
    }

    @OnClick({R.id.recharge_rule_tv, R.id.recharge_btn, R.id.recharge_continue_iv, R.id.recharge_close_iv, R.id.rule_close_iv, R.id.rule_tips_tv, R.id.rule_tips_close_iv})
    public void onViewClicked(View view) {
        // Handles the rule sheet, the recharge button, both retain-overlay buttons and the daily
        // tips. The continue button hides the overlay before submitting; the close button finishes
        // the screen.
        switch (view.getId()) {
            case R.id.recharge_rule_tv: {
                mRechargeRuleFloatCsl.setVisibility(View.VISIBLE);
                UmengEventTracker.logEventWithParam(this, "recharge_rule_click", "type", "open");
                break;
            }
            case R.id.recharge_btn: {
                // Submit runs before logging, so the click is logged with the current amount even
                // when validation stops the submit.
                submitRecharge();
                UmengEventTracker.logEventWithParam(this, "recharge_now_click", "amount", rechargeAmount.toString());
                break;
            }
            case R.id.recharge_continue_iv: {
                UmengEventTracker.logEventWithParam(this, "recharge_retain_click", "btn", "continue");
                rechargeFloatLayout.setVisibility(View.GONE);
                submitRecharge();
                break;
            }
            case R.id.recharge_close_iv: {
                UmengEventTracker.logEventWithParam(this, "recharge_retain_click", "btn", "giveup");
                finish();
                break;
            }
            case R.id.rule_close_iv: {
                mRechargeRuleFloatCsl.setVisibility(View.GONE);
                UmengEventTracker.logEventWithParam(this, "recharge_rule_click", "type", "close");
                break;
            }
            //再无提醒
            case R.id.rule_tips_tv:
            // The text and the close icon both only hide the daily tips; the per-day shown mark
            // stays as already stored.
            case R.id.rule_tips_close_iv:
                mRechargeActivityTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    @Override
    public void setPayeeBranch(String payeeBranch) {
        this.payeeBranch = payeeBranch;
    }

    @Override
    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public void setPayeeInfo(String payeeHolder, String payeeBank, String payeeNo) {
        this.payeeHolder = payeeHolder;
        this.payeeBank = payeeBank;
        this.payeeNo = payeeNo;
    }

    public void setChannelAmounts(String amountString) {
        // Does nothing without data or when the saved index is past the end. The index defaults to
        // 0 if showPayChannels has not run yet.
        List<PayChannelInfo> list = payWayAdapter.getData();
        if (list != null) {
            if (list.size() > selectedChannelIndex) {
                PayChannelInfo channel = list.get(selectedChannelIndex);
                channel.setAmountList(amountString);
                // Cleared after setting the amount string, so the channel holds only the new
                // string and no earlier amount list.
                channel.payAmountList = null;
            }
        }
    }

    @Override
    public void setFullScreen(String fullScreen) {
        // Only the exact, case-sensitive "true" turns full screen on; null, empty or "TRUE" turn
        // it off.
        if (!TextUtils.isEmpty(fullScreen) && fullScreen.equals("true")) {
            this.fullScreen = true;
        } else {
            this.fullScreen = false;
        }
    }

    private void onPayDialogDismiss(long flowId, DialogInterface dialog) {
        // Runs for every dismissal of the payment-confirm dialog, whichever button was used, and
        // queries that flow's result.
        presenter.queryRechargeResult(flowId);
    }

    @Override
    public void onBackPressed() {
        // For repeat payers the first back hides the daily tips if they are showing, and a later
        // back shows the retain overlay. This branch never finishes; leaving goes through the
        // overlay's close button. First-time payers get the normal back.
        if (hasPaidBefore()) {
            if (mRechargeActivityTips.getVisibility() == View.VISIBLE) {
                mRechargeActivityTips.setVisibility(View.GONE);
            } else {
                rechargeFloatLayout.setVisibility(View.VISIBLE);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRechargeResult(RechargeResultInfo resultInfo) {
        // Each supported result type opens the payment target and then the confirm dialog. Any
        // other type shows an unsupported toast.
        if (resultInfo.getPayResultType() == RechargeConstants.PayResultType.REDIRECT_URL) {
            // In-app browser with the result used as the URL.
            BrowserActivity.start(resultInfo.getResult(), null, true);
            showPaymentConfirm(resultInfo.getFlowId());
        } else if (resultInfo.getPayResultType() == RechargeConstants.PayResultType.EXT_BROWSER) {
            // Hands the result URL to whatever app handles ACTION_VIEW.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(resultInfo.getResult()));
            startActivity(intent);

            showPaymentConfirm(resultInfo.getFlowId());
        } else if (resultInfo.getPayResultType() == RechargeConstants.PayResultType.RICH_TEXT) {
            // The result is used as a path under "recharge_html/", and the full-screen flag comes
            // from config.
            BrowserActivity.startWithFullScreen("recharge_html/" + resultInfo.getResult(), fullScreen, null, false);
            showPaymentConfirm(resultInfo.getFlowId());
        } else if (resultInfo.getPayResultType() == RechargeConstants.PayResultType.WECHAT_APPLET) {
            String resultJson = resultInfo.getResult();
            // The result is JSON for a mini program. A null parse falls through to the same
            // unsupported toast as an unknown type.
            MiniProgramInfo info = GsonHelper.getGson().fromJson(resultJson, new TypeToken<MiniProgramInfo>() {
            }.getType());
            if (info != null) {
                // The confirm dialog is shown before the mini program launches, so it is already
                // waiting when the user comes back.
                showPaymentConfirm(resultInfo.getFlowId());
                MiniProgramLauncher.getInstance().launch(this, info);
            } else {
                ToastUtils.show("暂不支持此支付方式");
            }
        } else {
            ToastUtils.show("暂不支持此支付方式");
        }
    }

    private void showPaymentConfirm(long flowId) {
        // The dismiss listener is attached to the dialog returned by show. For example, tapping
        // the paid button runs finishTask(6), dismisses the dialog, and the dismissal then calls
        // queryRechargeResult with the same flowId.
        new CommonDialog(this)
                .setTitle("充值提示")
                .setMessage("您是否已经完成支付？")
                .setPositiveButton("已完成支付", (dialog, which) -> onPaidConfirmed(flowId, dialog, which))
                .setNegativeButton("未完成支付", (dialog, which) -> onUnpaidConfirmed(flowId, dialog, which))
                .show().setOnDismissListener(dialog -> onPayDialogDismiss(flowId, dialog));
    }

    private void onPaidConfirmed(long flowId, DialogInterface dialog, int which) {
        // Only the "paid" answer notifies the reward manager. Both answers dismiss, and the
        // dismissal queries the flow.
        RewardManager.getInstance().finishTask(6);
        dialog.dismiss();
    }

    private void onUnpaidConfirmed(long flowId, DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    private void onBackClick(View view) {
        // Mirrors onBackPressed for the toolbar arrow but skips the step that hides the tips.
        if (hasPaidBefore()) {
            rechargeFloatLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void setNeedPayeeDialog(String needPayeeDialog) {
        // Exact, case-sensitive "true" only; null or any other string leaves the payee dialog off.
        if (null != needPayeeDialog && needPayeeDialog.equals("true")) {
            this.needPayeeDialog = true;
        } else {
            this.needPayeeDialog = false;
        }
    }

    private void submitRecharge() {
        // Checks run in order and the first failure toasts and returns, so the amount is checked
        // before the channel and its limits.
        if (rechargeAmount == null || rechargeAmount.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.show("请选择充值金额");
            return;
        }

        // NO_POSITION means no channel is selected yet.
        if (payWayAdapter.getSelectedPosition() == RecyclerView.NO_POSITION) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        // Kept in a field because the payee dialog callback reads selectedChannel and
        // rechargeAmount when it runs, not when the dialog opens.
        selectedChannel = payWayAdapter.getItem(payWayAdapter.getSelectedPosition());
        // Both limits are inclusive. With a lower limit of 10, an amount of 10 passes and 9.99 is
        // refused. An empty channel name is replaced by "该通道" in the message.
        if (null != selectedChannel.getLowerLimit() && rechargeAmount.compareTo(selectedChannel.getLowerLimit()) < 0) {
            ToastUtils.show(getString(R.string.recharge_amount_lower_limit,
                    TextUtils.isEmpty(selectedChannel.getName()) ? "该通道" : selectedChannel.getName(),
                    selectedChannel.getLowerLimit().toPlainString()));
            return;
        }
        if (null != selectedChannel.getUpperLimit() && rechargeAmount.compareTo(selectedChannel.getUpperLimit()) > 0) {
            ToastUtils.show(getString(R.string.recharge_amount_upper_limit,
                    TextUtils.isEmpty(selectedChannel.getName()) ? "该通道" : selectedChannel.getName(),
                    selectedChannel.getUpperLimit().toPlainString()));
            return;
        }

        if (needPayeeDialog) {
            // The dialog shows the amount and payee details, and the recharge request is only sent
            // from its confirm callback.
            RechargePayeeDialog.show(getSupportFragmentManager(), rechargeAmount.toPlainString(), payeeName, payeeAccount, () -> presenter.recharge(rechargeAmount, selectedChannel.getPayWayType()));
        } else {
            presenter.recharge(rechargeAmount, selectedChannel.getPayWayType());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the service menu so the unread marker is current after returning from another
        // screen.
        refreshServiceMenu();
        // Asks UserManager to refresh user info; its cached User is what hasPaidBefore reads.
        UserManager.getInstance().refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceMessageEvent(ServiceMessageEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so touching the toolbar here is
        // allowed.
        refreshServiceMenu();
    }

    private boolean hasPaidBefore() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // A paid-before user is one whose first-pay flag is false; no cached user counts as
            // not paid.
            return !user.isFirstPay();
        }
        return false;
    }

    private void updateTipsVisibility() {
        // The recharge tips label follows the trade-visible switch, checked once in initView.
        if (SwitchManager.getInstance().isTradeVisible()) {
            tvRechargeTips.setVisibility(View.VISIBLE);
        } else {
            tvRechargeTips.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.csl_rule_float)
    ConstraintLayout mRechargeRuleFloatCsl;
    @BindView(R.id.recharge_rule_tv)
    TextView mRechargeRuleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void showActivityTipsIfNeeded() {
        // Pattern yyyyMMdd in the device's default time zone gives one key per calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String today = sdf.format(new Date());
        //减少弹框提示，每天展示一次
        if (!today.equals(SpUtils.getString("key_recharge_dialog_show_time", ""))) {
            mRechargeActivityTips.setVisibility(View.VISIBLE);
            SpUtils.putString("key_recharge_dialog_show_time", today);
        } else {
            mRechargeActivityTips.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.recharge_activity_tips)
    RelativeLayout mRechargeActivityTips;
    @BindView(R.id.recharge_float_iv)
    ImageView rechargeFloatIv;
    /**
     * Retain overlay shown on back for repeat payers; its buttons continue the recharge or close
     * the screen.
     */
    @BindView(R.id.recharge_float_layout)
    ConstraintLayout rechargeFloatLayout;

    /**
     * Set in submitRecharge after the limit checks and read by the payee dialog callback.
     */
    private PayChannelInfo selectedChannel;
    /**
     * Set by showPayChannels and read by setChannelAmounts.
     */
    private int selectedChannelIndex;
}
