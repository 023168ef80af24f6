/*
 * Presents a permission prompt as an activity laid out like a bottom sheet, with a "think about
 * it" button and an "open now" button. launch starts it from any context, and opening it logs a
 * page-view analytics event. Either button posts a PermissionEvent on the default EventBus, closes
 * the activity and logs which choice was made. Any PermissionEvent subscriber receives "positive"
 * or "negative" and decides what follows.
 */
package com.valvidex.invest.modules.main.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.event.PermissionEvent;
import com.syw.base.app.BaseActivity;
import com.syw.base.common.display.ScreenInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PermissionTipsDialog extends BaseActivity {
    @BindView(R.id.think_about_tv)
    TextView thinkAboutTv;
    @BindView(R.id.open_now_tv)
    TextView openNowTv;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionTipsDialog.class);
        // No extras are attached, so the screen's content comes entirely from its layout.
        context.startActivity(intent);
    }

    @Override
    protected void trackPageView() {
        UmengEventTracker.logEvent(this, "permission_bounce_event");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom edge at ScreenInfo.screenWidth, with height wrapped to
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenInfo.screenWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.think_about_tv, R.id.open_now_tv})
    public void onViewClicked(View view) {
        Map<String, String> params = new HashMap<>();
        // In both branches the event is posted and the activity finishes within the same click.
        // The analytics map records btn as "yes" or "no".
        switch (view.getId()) {
            case R.id.think_about_tv:
	            EventBus.getDefault().post(new PermissionEvent("negative"));
	            params.put("btn", "no");
                finish();
                break;

            case R.id.open_now_tv:
	            EventBus.getDefault().post(new PermissionEvent("positive"));
	            params.put("btn", "yes");
                finish();
                break;

            // An unmatched id leaves params empty, but the click event below is still logged, just
            // without a btn value.
            default:
                // Nothing to do
        }

        // This call sits after the switch, so it runs for every click that reaches this method.
        UmengEventTracker.logEventWithParams(this, "permission_tips_click", params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_tips;
    }

    @Override
    protected void initData() {

    }
}
