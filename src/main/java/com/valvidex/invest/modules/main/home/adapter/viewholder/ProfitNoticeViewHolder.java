/*
 * Shows a marquee of profit notices, keeping only notices whose commodity appears in the current
 * contract price list. Tapping a notice, or the button beside the marquee, opens the quotation
 * detail for that notice. setData filters the notices, stores the result in the notices field and
 * builds one message per kept notice in the same order. Both click paths look up a notice by its
 * marquee index in that list and log the same tracking events.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.EventTracker;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.beans.ContractPriceInfo;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.valvidex.invest.modules.quotation.detail.QuotationDetailActivity;
import com.valvidex.invest.views.MarqueeView;
import com.syw.base.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitNoticeViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.marquee_view)
  MarqueeView marqueeView;

  /**
   * Reused for every message. It is cleared at the start of each loop pass and copied out with
   * toString, so no text carries over from one notice to the next.
   */
  private final SpannableStringBuilder textBuilder = new SpannableStringBuilder();
  /**
   * Replaced as a whole on each setData call. The click handlers index into this list, so its
   * order must match the order of the marquee messages.
   */
  List<ProfitNoticeInfo> notices = new ArrayList<>();

  public ProfitNoticeViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  private boolean isListEmpty(List<?> list) {
    return list == null || list.isEmpty();
  }

  public void setData(List<ProfitNoticeInfo> profitNotices, List<? extends ContractPriceInfo> contractPrices){
    List<String> contentList = new ArrayList<>();
    List<String> contractCodes = new ArrayList<>();
    List<ProfitNoticeInfo> notices = new ArrayList<>();

    // Null or empty contract prices leave contractCodes empty, which filters out every notice and
    // gives the marquee an empty list. Example: with prices for A and B and notices for A, C and
    // B, the notices for A and B are kept, in that order.
    if(!isListEmpty(contractPrices)){
      for (ContractPriceInfo info : contractPrices) {
        contractCodes.add(info.getContractCode());
      }
    }

    for (ProfitNoticeInfo info : profitNotices) {
      if(contractCodes.contains(info.getCommodityId())){
        notices.add(info);
      }
    }
    this.notices = notices;

    for (ProfitNoticeInfo info : notices) {
      textBuilder.clear();
      // The nickname passes through StringUtils.truncate with a limit of 8, and the gain amount is
      // written with toPlainString.
      String name = StringUtils.truncate(info.getNickname(), 8);
      textBuilder.append("恭喜'").append(name).append("'订购[")
          .append(info.getCommodityName())
          .append("]增益")
          .append(info.getGainMoney().toPlainString()).append("元");
      contentList.add(textBuilder.toString());
    }
    marqueeView.setMessages(contentList);
    marqueeView.startWithList(contentList);
    // The lambda captures the filtered local list, which is the same object just stored in
    // notices. The marquee index i therefore lines up with the order of the messages built above.
    marqueeView.setOnItemClickListener((i, v) -> onNoticeClicked(notices, i, v));
  }

  private void onNoticeClicked(List<ProfitNoticeInfo> list, int i, TextView textView) {
    ProfitNoticeInfo info = list.get(i);

    // 跳转到产品详情
    QuotationDetailActivity.start(info.getCommodityId());

    // 埋点
    Map<String, String> map = new HashMap<String, String>() {
      {
        put("commodityName", info.getCommodityName());
      }

    };
    UmengEventTracker.logEventWithParams(marqueeView.getContext(), "index_profit_notice_click", map);
    EventTracker.trackWithParam("盈利播报", "commodityName", info.getCommodityName());
  }

  @OnClick({R.id.btn_tv})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_tv:
        // The marquee position is used directly as an index into notices, which relies on the
        // marquee showing messages in contentList order. With no notice shown the tap does nothing.
        int position = marqueeView.getPosition();
        if (position >= notices.size()) {
          break;
        }
        ProfitNoticeInfo info = notices.get(position);

        // 产品详情
        QuotationDetailActivity.start(info.getCommodityId());

        // 埋点
        Map<String, String> map = new HashMap<String, String>() {
          {
            put("commodityName", info.getCommodityName());
          }
        };
        UmengEventTracker.logEventWithParams(marqueeView.getContext(), "index_profit_notice_click", map);
        EventTracker.trackWithParam("盈利播报", "commodityName", info.getCommodityName());
        break;
    }
  }
}
