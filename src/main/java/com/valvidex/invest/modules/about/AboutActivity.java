package com.valvidex.invest.modules.about;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.app.App;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.net.ApiConfig;
import com.syw.base.app.BaseActivity;
import com.syw.base.util.info.DebugInfoUtils;
import com.syw.base.util.market.MarketUtils;
import com.syw.base.utils.toast.ToastUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.copyright_name_tv)
    TextView copyRightNameTv;

    @BindView(R.id.privacy_statement_btn)
    RelativeLayout privacyStatementBtn;
    @BindView(R.id.iv_more_click)
    ImageView ivMoreClick;
    @BindView(R.id.score_btn)
    RelativeLayout scoreBtn;


    /**
     * Starts the screen with no extras, since nothing here reads from the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle(R.string.about_us);
        copyRightNameTv.setText(getString(R.string.copyright_name, getString(R.string.app_name)));

    }

    @Override
    protected void initData() {
        // The hidden-gesture icon and the rating row share this one switch, so with it off the
        // debug tap gesture cannot be reached at all.
        if (SwitchManager.getInstance().isFeatureEnabled()) {
            ivMoreClick.setVisibility(View.VISIBLE);
            scoreBtn.setVisibility(View.VISIBLE);
        } else {
            ivMoreClick.setVisibility(View.GONE);
            scoreBtn.setVisibility(View.GONE);
        }
    }

    // Hidden gesture: several quick taps within the time window show debug info
    private long[] clickTimestamps = new long[5];
    /**
     * Kept so the reset in the gesture branch builds an array of the same length.
     */
    private int clickSampleCount = clickTimestamps.length;
    private long clickWindowMillis = 2000;
    @OnClick({R.id.privacy_statement_btn,R.id.iv_more_click,R.id.score_btn, R.id.agreement_btn, R.id.disclaimer_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_btn:
                // Agreement, disclaimer and privacy rows each open the browser with their URL and
                // a localized title.
                BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, getString(R.string.user_agreement), false);
                break;
            case R.id.disclaimer_btn:
                BrowserActivity.start(ApiConfig.ApiUrls.DISCLAIMER, getString(R.string.disclaimer), false);
                break;
            case R.id.privacy_statement_btn:
                BrowserActivity.start(ApiConfig.ApiUrls.PRIVACY_STATEMENT, getString(R.string.privacy_statement), false);
                break;
            case R.id.score_btn:
                MarketUtils.openAppStore(this);
                break;

            case R.id.iv_more_click:
                // Shifts every timestamp one slot left, dropping the oldest, so the array keeps
                // the last five tap times with the newest at the end.
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
                clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
                // Slot 0 now holds the tap from five taps ago; for taps at 0, 300, 600, 900 and
                // 1200 ms, 0 >= 1200 - 2000, so it fires. Unfilled slots are zero and pass only
                // while uptime is under 2000 ms.
                if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - clickWindowMillis)) {
                    ToastUtils.show(DebugInfoUtils.getDebugInfo(App.getInstance()));
                    // Clearing the history means the next toast needs five fresh taps, not just
                    // one more.
                    clickTimestamps = new long[clickSampleCount];
            }
              break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

}
