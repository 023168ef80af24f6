/*
 * Shows one closed trade's result as a card and turns taps on it into follow-up actions. The
 * constructors inflate view_gain_square into this layout and bind its children; bindInfo then
 * fills them from a GainSquareInfo and keeps that record, which every click handler reads. Until
 * bindInfo has received a non-null record, onViewClicked ignores all taps. Buying goes through
 * placeOrder, which checks login and then trading permission for the commodity before opening the
 * order dialog.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.manager.CouponPermissionManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.trade.beans.CreateOrderDefaultParams;
import com.valvidex.invest.modules.trade.dialog.OrderQuotationDialog;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.order.create.CreateOrderDialog;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.utils.PriceFormatter;
import com.syw.base.utils.glide.GlideHelper;
import com.syw.base.widgets.dialog.CommonDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class GainSquareView extends ConstraintLayout {
  @BindView(R.id.side_tv)
  TextView sideTv;
  @BindView(R.id.user_avatar_iv)
  ImageView userAvatarIv;
  @BindView(R.id.user_name_tv)
  TextView userNameTv;
  @BindView(R.id.product_name_tv)
  TextView productNameTv;
  @BindView(R.id.time_tv)
  TextView timeTv;
  @BindView(R.id.prepay_num_tv)
  TextView prepayNumTv;
  @BindView(R.id.order_num_tv)
  TextView tvOrderNum;
  @BindView(R.id.yield_tv)
  TextView yieldTv;
  @BindView(R.id.profit_tv)
  TextView profitTv;

  private Context context;
  /**
   * Null until the first non-null bindInfo call; a later null passed to bindInfo leaves the
   * previous record in place.
   */
  private GainSquareInfo squareInfo;

  public GainSquareView(Context context) {
    this(context, null);
  }

  public GainSquareView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GainSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initView();
  }

  private void placeOrder() {
    // Login is checked before the null record, so a logged-out user is sent to login even when
    // nothing is bound.
    if (!UserManager.getInstance().isLogin()) {
      LoginActivity.navigateToLogin();
      return;
    }
    if (squareInfo == null) {
      return;
    }
    // 商品休市时只提示，不允许下单
    if (!CouponPermissionManager.getInstance().hasPermission(squareInfo.getCommodityId())) {
      // The positive button only closes the dialog, and the negative one opens the market-time
      // page in the in-app browser before closing; in both cases no order is created.
      new CommonDialog(context)
          .setTitle("休市提示")
          .setMessage("该商品已经休市，暂不能操作")
          .setPositiveButton(R.string.i_know, (dialog, which) -> {
            dialog.dismiss();
          })
          .setNegativeButton(R.string.market_time, (dialog, which) -> {
            BrowserActivity.start(ApiConfig.ApiUrls.MARKET_TIME_URL, null, true);
            dialog.dismiss();

          })
          .show();
      return;
    }
    // Pre-fills the order dialog with the displayed trade's commodity, sku and number of lots,
    // using the normal order option.
    CreateOrderDialog.start(context, CreateOrderDefaultParams.builder()
        .option(CreateOrderDefaultParams.Option.NORMAL)
        .commodityId(squareInfo.getCommodityId())
        .lots(squareInfo.getNum())
        .skuId(squareInfo.getSkuId())
        .build());
  }

  private void initView() {
    // Inflating with this as root adds the layout's children directly to this view, and
    // ButterKnife.bind must come after because it looks the ids up among them.
    inflate(context, R.layout.view_gain_square, this);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.to_buy_tv, R.id.user_name_tv, R.id.user_avatar_iv, R.id.quotation_btn})
  public void onViewClicked(View view) {
    if (squareInfo == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.to_buy_tv:
        placeOrder();
        // The analytics calls run after placeOrder whatever it did, so they also fire when the
        // user was sent to login or shown the closed-market dialog.
        UmengEventTracker.logEvent(getContext(), "index_gain_square_order_click");
        EventTracker.trackWithParam("盈利广场", "square_id", squareInfo.getTradeId());
        break;
      case R.id.user_avatar_iv:
      case R.id.user_name_tv:
        // Avatar and name taps open the user's home page only when isCattle is true; otherwise
        // they do nothing.
        if (squareInfo.isCattle()) {
          MasterHomeActivity.start(squareInfo.getUserId());
        }
        break;
      case R.id.quotation_btn:
        OrderQuotationDialog.show(getContext(), squareInfo.getCommodityId());
        break;
    }
  }

  public void bindInfo(GainSquareInfo info) {
    if (info == null) {
      return;
    }
    squareInfo = info;
    GlideHelper.with(this)
        .load(info.getProfilePhoto())
        .placeholder(R.drawable.circle_placeholder)
        .circleCrop()
        .into(userAvatarIv);
    userNameTv.setText(info.getNickname());
    productNameTv.setText(info.getCommodityName());

    // stripTrailingZeros with toPlainString shows a prepay of 2.50 as 2.5 and 100.00 as 100
    // instead of 1E+2.
    prepayNumTv.setText(getContext().getString(R.string.product_price_unit_num, info.getPrepay().stripTrailingZeros().toPlainString()));
    tvOrderNum.setText(info.getNum() + "份");
    timeTv.setText(DateFormat.format("MM-dd HH:mm", info.getCloseDate()));
    // The background drawable's level is set from the direction index so a level-aware drawable
    // can change its look; the text color is one color when getOpenDirector is 1 and the other for
    // any other value.
    sideTv.getBackground().setLevel(PriceFormatter.directionToIndex(info.getOpenDirector()));
    sideTv.setText(PriceFormatter.getBuyDirectionText(getContext(), info.getOpenDirector()));
    sideTv.setTextColor(getResources().getColor(info.getOpenDirector() == 1 ? R.color.color_EB5455 : R.color.color_06BF9B));
    // Rate of return is the closing gain over total prepay: prepay 100 with num 3 gives 300, and a
    // gain of 45 gives 45/300 = 0.1500 at four decimals, which the percent format with at most two
    // fraction digits shows as 15%. A total prepay of zero makes divide throw ArithmeticException.
    BigDecimal totalPrepay = info.getPrepay().multiply(new BigDecimal(info.getNum()));
    BigDecimal rateOfReturn = info.getCloseGainAndLoss().divide(totalPrepay, 4, BigDecimal.ROUND_HALF_UP).setScale(4, RoundingMode.HALF_DOWN);
    NumberFormat percentFormat = NumberFormat.getPercentInstance() ;
    percentFormat.setMaximumFractionDigits(2) ;
    yieldTv.setText(context.getString(R.string.home_gain_profit_rate, percentFormat.format(rateOfReturn)));
    // The gain is shown in the same plain form as the prepay, between a literal plus sign and the
    // 元 unit.
    profitTv.setText( "+"+info.getCloseGainAndLoss().stripTrailingZeros().toPlainString() + "元");
  }
}
