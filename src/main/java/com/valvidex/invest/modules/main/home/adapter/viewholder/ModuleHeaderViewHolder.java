/*
 * Renders a home-screen section header from a HomeSectionHeader value and sends taps to the screen
 * for that section. The title text, the icon and the more-button label all come from that value.
 * bindModule must run before any tap, because onViewClicked switches on the moduleType it stores.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.enums.HomeSectionHeader;
import com.valvidex.invest.modules.analysis.AnalysisListActivity;
import com.valvidex.invest.modules.information.InformationActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.square.GainSquareActivity;

public class ModuleHeaderViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.more_btn)
  TextView moreBtn;
  @BindView(R.id.title_iv)
  ImageView titleIv;

  /**
   * Set by bindModule and read on click, so a recycled holder acts on the value it was bound to
   * most recently.
   */
  private HomeSectionHeader moduleType;


  public ModuleHeaderViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

  }

  public void bindModule(HomeSectionHeader moduleType) {
    this.moduleType = moduleType;
    titleTv.setText(moduleType.getTitle());
    titleIv.setImageResource(moduleType.getIconRes());

    // Only GAIN_SQUARE uses the plain more label. Every other section, FOLLOW_ORDER included,
    // shows more_talent.
    if (moduleType.equals(HomeSectionHeader.GAIN_SQUARE)) {
      moreBtn.setText(R.string.more);
    } else {
      moreBtn.setText(R.string.more_talent);
    }
  }

  @OnClick({R.id.root_view, R.id.more_btn})
  public void onViewClicked() {
    // FOLLOW_ORDER falls through to GAIN_SQUARE, so both open the gain square. HOT_METAL switches
    // tabs without logging an event, and values not listed here do nothing.
    switch (moduleType) {
      case FOLLOW_ORDER:
      case GAIN_SQUARE:
        GainSquareActivity.launch();
        UmengEventTracker.logEvent(itemView.getContext(), "index_gain_square_more_click");
        break;
      case HOT_METAL:
        MainActivity.navigateToTab(MainActivity.TAB_QUOTATION);
        break;
      case HOT_TOPIC:
        MainActivity.navigateToTab(MainActivity.TAB_SOCIAL);
        UmengEventTracker.logEvent(itemView.getContext(), "index_social_topic_more_click");
        break;
      case NEWS:
        InformationActivity.start();
        UmengEventTracker.logEvent(itemView.getContext(), "index_news_more_click");
        break;
      case ANALYSIS:
        AnalysisListActivity.start();
        UmengEventTracker.logEvent(itemView.getContext(), "index_analysis_more_click");
        break;
    }
  }

}
