/*
 * Connects UserFragment to the views of its layout and routes their taps back to it. The
 * constructor looks up each required view in source by id and stores it in the fragment's fields,
 * cast where a narrower type is needed. It also gives eleven of these views a debouncing listener
 * that forwards to target.onViewClicked(View), which tells them apart only by the view it
 * receives. unbind() reverses this: it nulls the fragment's view fields, then detaches every
 * listener through the references this class kept. It may be called only once.
 */
package com.valvidex.invest.modules.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.invest.R;
import com.valvidex.invest.views.PlanBUserAccountCardView;
import com.valvidex.invest.views.TradeAccountCardView;
import com.valvidex.invest.views.UserOrderCardView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the bindings as released and makes a second unbind()
   * throw.
   */
  private UserFragment target;

  /**
   * Each of these eleven fields keeps a view that received a click listener, so unbind() can still
   * clear the listener after target's fields are already null. avatar_fl, realname_layout and
   * task_center_tv have no field on target at all, so these are their only references.
   */
  private View viewNickname;

  private View viewExperienceLayout;

  private View viewLevel;

  private View viewNoLogin;

  private View viewRealnameTip;

  private View viewActivity;

  private View viewWelfare;

  private View viewSetting;

  private View viewAvatar;

  private View viewRealname;

  private View viewTaskCenter;

  /**
   * Must run on the main thread, with source being the inflated fragment root. Every lookup is
   * required, so a missing id makes it throw an IllegalStateException whose message includes the
   * quoted description. Binding then stops at that point, and fields assigned before it stay
   * assigned.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, because the same view must be both stored
    // into target and kept in a listener field.
    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv' and method 'onViewClicked'");
    target.nicknameTv = Utils.castView(view, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    viewNickname = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still within its
    // debounce window, then calls doClick. All eleven taps reach the same onViewClicked, so the
    // fragment can only tell them apart through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // experience_layout, like realname_tip_layout and state_view, is stored as a plain View, so no
    // cast is done for it.
    view = Utils.findRequiredView(source, R.id.experience_layout, "field 'experienceLayout' and method 'onViewClicked'");
    target.experienceLayout = view;
    viewExperienceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_tv, "field 'levelTv' and method 'onViewClicked'");
    target.levelTv = Utils.castView(view, R.id.level_tv, "field 'levelTv'", TextView.class);
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.total_experience_tv, "field 'experienceTv'", TextView.class);
    target.experiencePb = Utils.findRequiredViewAsType(source, R.id.experience_pb, "field 'experiencePb'", ProgressBar.class);
    target.accountCardView = Utils.findRequiredViewAsType(source, R.id.account_card_view, "field 'accountCardView'", TradeAccountCardView.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
    target.functionRv = Utils.findRequiredViewAsType(source, R.id.user_function_rv, "field 'functionRv'", RecyclerView.class);
    target.stateVew = Utils.findRequiredView(source, R.id.state_view, "field 'stateVew'");
    view = Utils.findRequiredView(source, R.id.no_login_tv, "field 'noLoginTv' and method 'onViewClicked'");
    target.noLoginTv = Utils.castView(view, R.id.no_login_tv, "field 'noLoginTv'", TextView.class);
    viewNoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFloatImageState = Utils.findRequiredViewAsType(source, R.id.iv_float_image_state, "field 'ivFloatImageState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.realname_tip_layout, "field 'realnameTipLayout' and method 'onViewClicked'");
    target.realnameTipLayout = view;
    viewRealnameTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avtivity_layout, "field 'activityLayout' and method 'onViewClicked'");
    target.activityLayout = Utils.castView(view, R.id.avtivity_layout, "field 'activityLayout'", LinearLayout.class);
    viewActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_welfare_tv, "field 'welfareTv' and method 'onViewClicked'");
    target.welfareTv = Utils.castView(view, R.id.vip_welfare_tv, "field 'welfareTv'", TextView.class);
    viewWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = Utils.castView(view, R.id.setting_tv, "field 'settingIv'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.planBAccountCardView = Utils.findRequiredViewAsType(source, R.id.plan_b_account_card_view, "field 'planBAccountCardView'", PlanBUserAccountCardView.class);
    target.userOrderCardView = Utils.findRequiredViewAsType(source, R.id.user_order_card_view, "field 'userOrderCardView'", UserOrderCardView.class);
    target.topViewLayout = Utils.findRequiredViewAsType(source, R.id.top_view_layout, "field 'topViewLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", LinearLayout.class);
    target.mRedPointIv = Utils.findRequiredViewAsType(source, R.id.red_point_iv, "field 'mRedPointIv'", ImageView.class);
    // The last three views get a listener only. target has no field for them, which is why their
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.avatar_fl, "method 'onViewClicked'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_layout, "method 'onViewClicked'");
    viewRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center_tv, "method 'onViewClicked'");
    viewTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Order matters. this.target is cleared first, so a second call throws instead of touching
   * released views. The fragment's fields are nulled next so it stops holding the old view tree,
   * and only then are the listeners removed through this class's own references.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.experienceLayout = null;
    target.levelTv = null;
    target.experienceTv = null;
    target.experiencePb = null;
    target.accountCardView = null;
    target.menuRv = null;
    target.functionRv = null;
    target.stateVew = null;
    target.noLoginTv = null;
    target.ivFloatImageState = null;
    target.realnameTipLayout = null;
    target.activityLayout = null;
    target.welfareTv = null;
    target.settingIv = null;
    target.planBAccountCardView = null;
    target.userOrderCardView = null;
    target.topViewLayout = null;
    target.rootLayout = null;
    target.mRedPointIv = null;

    // Removing each listener drops the anonymous listener's hold on target, so views that outlive
    // the binding no longer reach the fragment.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewExperienceLayout.setOnClickListener(null);
    viewExperienceLayout = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    viewNoLogin.setOnClickListener(null);
    viewNoLogin = null;
    viewRealnameTip.setOnClickListener(null);
    viewRealnameTip = null;
    viewActivity.setOnClickListener(null);
    viewActivity = null;
    viewWelfare.setOnClickListener(null);
    viewWelfare = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewRealname.setOnClickListener(null);
    viewRealname = null;
    viewTaskCenter.setOnClickListener(null);
    viewTaskCenter = null;
  }
}
