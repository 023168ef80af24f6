/*
 * Opens a WebViewFragment for a URL inside SingleFragActivity and carries the URL, title,
 * web-title flag and full-screen flag in intent extras. initData applies the title and hides the
 * toolbar for full screen. onTitleChanged lets the page's title through only when useWebTitle was
 * set.
 */
package com.valvidex.invest.modules.browser;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syw.base.app.AppContext;
import com.valvidex.invest.modules.base.SingleFragActivity;

/**
 * Shows a web page under a toolbar with the given title; with useWebTitle the page's own title
 * replaces it once loaded. Full screen hides the toolbar.
 */
public class BrowserActivity extends SingleFragActivity implements WebViewFragment.TitleListener {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_USE_WEB_TITLE = "useWebTitle";
    private static final String EXTRA_FULL_SCREEN = "fullScreen";

    public static void start(String url, String title, boolean useWebTitle) {
        startWithFullScreen(url, false, title, useWebTitle);
    }

    public static void startWithFullScreen(String url, boolean fullScreen, String title, boolean useWebTitle) {
        // Starts from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Context context = AppContext.get();
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return WebViewFragment.newInstance(getIntent().getStringExtra(EXTRA_URL), false);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title extra shows an empty title instead of null.
        setTitle(title == null ? "" : title);
        // toolbar is null-checked because a layout may have no toolbar.
        if (getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false) && toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleChanged(String title) {
        // Titles passed in are dropped unless the caller started the screen with useWebTitle true.
        if (getIntent().getBooleanExtra(EXTRA_USE_WEB_TITLE, false)) {
            setTitle(title);
        }
    }
}
