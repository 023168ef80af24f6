package com.valvidex.invest.net;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvidex.invest.app.App;
import com.valvidex.invest.modules.base.SingleFragActivity;
import com.valvidex.invest.modules.browser.WebViewFragment;

/**
 * Activity to display urgent notices
 * Shows WebView with the notice URL
 * Leaving it via the back button exits the application
 */
public class UrgentNoticeActivity extends SingleFragActivity implements WebViewFragment.TitleListener {

    private static final String TAG = "UrgentNoticeActivity";
    public static final String EXTRA_URGENT_NOTICE_URL = "urgentNoticeUrl";

    private String noticeUrl;
    private WebViewFragment webFragment;

    /**
     * Static method to start UrgentNoticeActivity with notice URL
     *
     * @param url The notice URL to display
     */
    public static void start(String url) {
        Intent intent = new Intent(App.getInstance().getApplicationContext(), UrgentNoticeActivity.class);
        intent.putExtra(EXTRA_URGENT_NOTICE_URL, url);
        // NEW_TASK is required when starting from the application context. CLEAR_TASK removes the
        // task's other activities, leaving the notice as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getInstance().getApplicationContext().startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // Uses noticeUrl, which onCreate sets before calling super.onCreate.
        webFragment = WebViewFragment.newInstance(noticeUrl, false);
        return webFragment;
    }

    @Override
    public void onTitleChanged(String title) {
        // Ignore title changes
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "Back pressed, exiting application");
        // Exit the application completely
        finishAffinity();
        // finishAffinity only finishes activities. System.exit(0) then ends the whole process.
        System.exit(0);
    }

    @Override
    protected void initData() {
        // No additional data initialization needed
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Get URL from intent
        Intent intent = getIntent();
        noticeUrl = intent.getStringExtra(EXTRA_URGENT_NOTICE_URL);

        // A null or empty URL finishes the activity at once, before any page loads.
        if (noticeUrl == null || noticeUrl.isEmpty()) {
            Log.e(TAG, "No urgent notice URL provided");
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        Log.d(TAG, "Loading urgent notice: " + noticeUrl);
        // Reached only after noticeUrl has been read and checked.
        super.onCreate(savedInstanceState);

        setTitle("重要通知");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "Back button pressed, exiting application");
            // Exit the application
            finishAffinity();
            System.exit(0);
            // Both this and onBackPressed end the process the same way. The back key is never
            // passed on to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
