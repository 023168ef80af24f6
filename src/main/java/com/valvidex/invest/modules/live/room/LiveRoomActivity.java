/*
 * Shows the current live show's title and opens its page in the in-app browser when the title is
 * tapped. initData sets the screen title and then asks ApiService for the live info. The request
 * is bound to the activity's lifecycle and answered through ApiCallback, which either fills and
 * wires the content text view or shows the failure message as a toast. The screen is reached by
 * its route path, which start() builds.
 */
package com.valvidex.invest.modules.live.room;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.live.beans.LiveInfo;
import com.valvidex.invest.net.ApiCallback;
import com.valvidex.invest.net.ApiService;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.rx.RxSchedulers;
import com.syw.base.utils.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 直播间：显示直播信息，点击进入直播页。
 */
@Route(path = "/live/room")
public class LiveRoomActivity extends BaseActivity {

    @Inject
    ApiService apiService;

    public static void start() {
        ARouter.getInstance().build("/live/room").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    protected void initData() {
        setTitle("直播");
        apiService.getLiveInfo()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<LiveInfo>() {
                    @Override
                    public void onSuccess(LiveInfo info) {
                        TextView contentTv = findViewById(R.id.content_tv);
                        contentTv.setText(info.getTitle());
                        // The listener captures this reply's info, so a tap opens the url from the
                        // reply that set it.
                        contentTv.setOnClickListener(v -> BrowserActivity.start(info.getLiveUrl(), info.getTitle(), false));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the content text stays unset and has no click listener; only
                        // the server's message is shown.
                        ToastUtils.show(message);
                    }
                });
    }
}
