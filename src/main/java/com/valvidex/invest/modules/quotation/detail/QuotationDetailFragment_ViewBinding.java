/*
 * Connects QuotationDetailFragment to its inflated layout. The constructor first lets the base
 * binding do its work, then looks up each required view by id and stores it in the fragment's
 * fields. It also routes clicks on the full-screen and goods-detail buttons to onViewClicked
 * through debouncing listeners. unbind undoes this in reverse: it clears the fields and listeners
 * and then calls the base unbind.
 */
package com.valvidex.invest.modules.quotation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.quotation.detail.base.BaseQuotationFragment_ViewBinding;
import com.valvidex.invest.views.NewQuotationHeaderView;
import com.valvidex.invest.views.QuotationHeaderView;
import com.valvidex.invest.views.QuotationInfoView;

public class QuotationDetailFragment_ViewBinding extends BaseQuotationFragment_ViewBinding {
  /**
   * Fragment that receives the views. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private QuotationDetailFragment target;

  /**
   * Button view kept only so unbind can remove its click listener.
   */
  private View fullScreenView;

  private View goodsDetailView;

  @UiThread
  public QuotationDetailFragment_ViewBinding(final QuotationDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.quotationHeaderView = Utils.findRequiredViewAsType(source, R.id.quotation_header_view, "field 'quotationHeaderView'", QuotationHeaderView.class);
    target.newQuotationHeaderView = Utils.findRequiredViewAsType(source, R.id.quotation_new_header_view, "field 'newQuotationHeaderView'", NewQuotationHeaderView.class);
    target.quotationInfoView = Utils.findRequiredViewAsType(source, R.id.quotation_info_view, "field 'quotationInfoView'", QuotationInfoView.class);
    // One lookup serves both the field and the click wiring; the description names the field and
    // method for the error raised if the view is missing.
    View view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'onViewClicked'");
    target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    fullScreenView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the
    // full-screen activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_btn, "field 'goodsDetailBtn' and method 'onViewClicked'");
    target.goodsDetailBtn = Utils.castView(view, R.id.goods_detail_btn, "field 'goodsDetailBtn'", ImageView.class);
    goodsDetailView = view;
    // Same handler as the full-screen button, and onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chartLayout = Utils.findRequiredView(source, R.id.chart_layout, "field 'chartLayout'");
    target.openRemindTv = Utils.findRequiredViewAsType(source, R.id.open_remind_tv, "field 'openRemindTv'", TextView.class);
    target.orderTypeRv = Utils.findRequiredViewAsType(source, R.id.order_type_rv, "field 'orderTypeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuotationDetailFragment target = this.target;
    // A second unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quotationHeaderView = null;
    target.newQuotationHeaderView = null;
    target.quotationInfoView = null;
    target.fullScreenBtn = null;
    target.goodsDetailBtn = null;
    target.chartLayout = null;
    target.openRemindTv = null;
    target.orderTypeRv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    goodsDetailView.setOnClickListener(null);
    goodsDetailView = null;

    super.unbind();
  }
}
