/*
 * Looks up the notice flipper of a NoticeViewHolder by id and clears it on unbind. The lookup
 * throws unless sys_notice_view exists and is an AdapterViewFlipper. A second unbind call throws
 * because target is already null.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.invest.R;

public class NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeViewHolder target;

  @UiThread
  public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
    this.target = target;

    target.sysNoticeView = Utils.findRequiredViewAsType(source, R.id.sys_notice_view, "field 'sysNoticeView'", AdapterViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysNoticeView = null;
  }
}
