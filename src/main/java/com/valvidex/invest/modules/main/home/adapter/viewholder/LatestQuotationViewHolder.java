/*
 * Shows a list of quotation strings in a scrolling marquee row. Binding runs in the constructor,
 * so marqueeView is set before setQuotations uses it. A tap anywhere on the row switches the main
 * screen to the quotation tab.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.views.MarqueeView;

import java.util.List;

public class LatestQuotationViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.marquee_view)
  MarqueeView marqueeView;

  public LatestQuotationViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(v -> MainActivity.navigateToTab(MainActivity.TAB_QUOTATION));
  }

  public void setQuotations(List<String> quotations) {
    marqueeView.startWithList(quotations);
  }
}
