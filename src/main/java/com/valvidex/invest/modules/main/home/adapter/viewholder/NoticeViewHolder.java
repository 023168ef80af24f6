/*
 * Cycles message notices through an AdapterViewFlipper backed by one MessageNoticeAdapter per
 * holder. The constructor connects the adapter, the click listener passed in, a 3000 ms flip
 * interval and the in and out animators. setNotices then replaces the adapter's items and starts
 * flipping, and setFlipping lets the owner pause or resume.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.main.home.adapter.MessageNoticeAdapter;
import com.valvidex.invest.modules.message.beans.MessageInfo;

import java.util.List;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.sys_notice_view)
  AdapterViewFlipper sysNoticeView;

  private MessageNoticeAdapter adapter;

  public NoticeViewHolder(@NonNull View itemView, MessageNoticeAdapter.OnMessageClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    adapter = new MessageNoticeAdapter(itemView.getContext());
    adapter.setMessageClickListener(listener);
    sysNoticeView.setAdapter(adapter);
    sysNoticeView.setFlipInterval(3000);
    sysNoticeView.setInAnimation(itemView.getContext(), R.animator.animator_notice_in);
    sysNoticeView.setOutAnimation(itemView.getContext(), R.animator.animator_notice_out);
  }

  public void setNotices(List<MessageInfo> notices) {
    adapter.setItems(notices);
    // notifyDataSetChanged makes the flipper rebuild its views from the new list; without it the
    // old notices would stay on screen.
    adapter.notifyDataSetChanged();
    setFlipping(true);
  }

  public void setFlipping(boolean flipping) {
    if (!flipping) {
      sysNoticeView.stopFlipping();
    } else {
      sysNoticeView.startFlipping();
    }
  }
}
