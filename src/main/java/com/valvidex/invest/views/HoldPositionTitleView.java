/*
 * Shows a held contract's name and latest price in a clickable header that opens that contract on
 * the quotation tab. bindContract sets the contract code, takes the name from ContractManager and
 * the price from PriceManager's cached value. Afterwards the view keeps the price current by
 * receiving PriceChangeEvent through EventBus while it is attached to a window. Clicks and price
 * events do nothing until bindContract has supplied a code.
 */
package com.valvidex.invest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.ContractInfo;
import com.valvidex.invest.manager.ContractManager;
import com.valvidex.invest.manager.PriceManager;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.quotation.beans.IPriceInfo;
import com.valvidex.invest.quotation.event.PriceChangeEvent;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HoldPositionTitleView extends ConstraintLayout {
  private Context context;
  @BindView(R.id.product_name_tv)
  TextView productNameTv;
  @BindView(R.id.latest_price_tv)
  TextView latestPriceTv;
  @BindView(R.id.quote_iv)
  ImageView quoteIv;
  private String contractCode;
  @Nullable
  private ContractInfo contractInfo;

  public HoldPositionTitleView(Context context) {
    this(context, null);
  }

  public HoldPositionTitleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HoldPositionTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_hold_position_title, this);
    ButterKnife.bind(this);
    // The view sets its own width-matching LinearLayout params with a 20-pixel top margin,
    // replacing any params it was given before.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(0, 20, 0, 0);
    setLayoutParams(params);
    setOnClickListener(view -> {
      onTitleClick(view);
    });
  }

  private void onTitleClick(View view) {
    if (contractCode != null) {
      MainActivity.navigateToContract(MainActivity.TAB_QUOTATION, contractCode);
    }
  }

  /**
   * A null price leaves the price text unchanged, which right after bindContract means empty; a
   * rise selects the rise color and icon, and anything else selects the fall ones.
   */
  private void updatePrice(@Nullable IPriceInfo price) {
    if (price == null) {
      return;
    }
    latestPriceTv.setText(price.getLatestPriceDisplay());
    latestPriceTv.setTextColor(price.isRise() ? ContextCompat.getColor(context, R.color.color_rise) : ContextCompat.getColor(context, R.color.color_fall));
    quoteIv.setImageResource(price.isRise() ? R.drawable.icon_quote_rise : R.drawable.icon_quote_fall);
  }

  /**
   * 每个持仓标题视图都会单独注册到 EventBus，接收行情变化
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registering on attach and unregistering on detach keeps one EventBus registration per
    // attached view, since EventBus rejects registering the same subscriber twice.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPriceChange(PriceChangeEvent event) {
    if (null == contractCode || null == event) {
      return;
    }
    // Every attached title view receives every price event, so each one drops events for other
    // contract codes.
    if (!contractCode.equals(event.getPriceInfo().getContractCode())) {
      return;
    }

    updatePrice(event.getPriceInfo());
  }

  public void bindContract(String contractCode) {
    contractInfo = ContractManager.getInstance().getContract(contractCode);
    this.contractCode = contractCode;
    // An unknown code leaves the name empty, and the old price is cleared before any cached one is
    // shown, so a previous contract's price never stays visible.
    productNameTv.setText(null != contractInfo ? contractInfo.getContractName() : null);
    latestPriceTv.setText(null);
    updatePrice(PriceManager.getInstance().getPriceInfo(contractCode));
  }
}
