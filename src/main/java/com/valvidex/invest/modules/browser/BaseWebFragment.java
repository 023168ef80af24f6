/*
 * Wraps an AgentWeb view and follows each page load. loadContent builds the AgentWeb with a
 * TrackingClient, lets subclasses add to the builder and then to the created WebView, and then
 * loads getUrl. TrackingClient records the start time and URL of each page, reports the duration
 * and main-frame errors to the TrackingListener, and hands non-web links to other apps. The host
 * fragment's resume, pause and view destruction are passed to AgentWeb's lifecycle.
 */
package com.valvidex.invest.modules.browser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;
import com.syw.base.app.BaseFragment;
import com.valvidex.invest.R;
import com.valvidex.invest.net.ApiConfig;

/**
 * A web page fragment: an AgentWeb in the layout's web_container loads {@link #getUrl()} once the
 * view is set up ({@link #loadContent()}). Subclasses add headers and clients in
 * {@link #configAgentWeb(AgentWeb.CommonBuilder)} and set up the web view (settings, JS objects) in
 * {@link #configWebView(WebView)} before the page loads. The {@link TrackingListener} hears how
 * long each page took, its load errors, and a jump to Alipay, which leaves the page for the
 * Alipay app (or, with {@link #isAlipayOpenBrowser()}, for the browser).
 */
public abstract class BaseWebFragment extends BaseFragment {

    /** Hears about page loads. */
    public interface TrackingListener {
        void onTrackDuration(String url, long duration);

        void onRechargeJump();

        void onReceiveError(int errorCode, String description);
    }

    /** Takes a result that goes back to the page. */
    public interface JsResultListener {
        void onJsResult(String result);
    }

    private AgentWeb agentWeb;
    private TrackingListener trackingListener;
    private JsResultListener jsResultListener;
    private ProgressDialog loadingDialog;
    /**
     * Uses elapsedRealtime in ms; 0 means no load is being timed.
     */
    private long pageStartTime;
    /** The page on show, which the JS bridge's thread reads. */
    private volatile String pageUrl;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent();
    }

    protected void loadContent() {
        ViewGroup container = getView().findViewById(R.id.web_container);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(container, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new TrackingClient());
        // Must run before createAgentWeb, because the builder is spent after that call.
        configAgentWeb(builder);
        agentWeb = builder.createAgentWeb().ready().go(null);
        // The WebView exists only after go(null). Configuring it before loadUrl makes the settings
        // and JS objects apply to the first page.
        configWebView(getWebView());
        String url = getUrl();
        // A null or empty URL loads nothing, so the page stays blank until loadUrl is called.
        if (url != null && !url.isEmpty()) {
            // Set before the first onPageStarted, so isOwnPage already has a page to compare.
            pageUrl = url;
            loadUrl(url);
        }
    }

    protected abstract String getUrl();

    protected boolean isAlipayOpenBrowser() {
        return false;
    }

    protected void configAgentWeb(AgentWeb.CommonBuilder builder) {
    }

    protected void configWebView(WebView webView) {
    }

    protected WebView getWebView() {
        return agentWeb.getWebCreator().getWebView();
    }

    public void loadUrl(String url) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    /** Whether the page on show is one of the app's own, on the origin of its server's base URL. */
    protected boolean isOwnPage() {
        // String.valueOf turns a null pageUrl into the text "null". The page must match the base
        // URL in both scheme and authority (host, port and user info), so http against https, or
        // another port, gives false.
        Uri page = Uri.parse(String.valueOf(pageUrl));
        Uri own = Uri.parse(ApiConfig.getBaseUrl());
        return own.getScheme().equals(page.getScheme()) && own.getAuthority().equals(page.getAuthority());
    }

    protected void addJsInterface(String name, Object object) {
        agentWeb.getJsInterfaceHolder().addJavaObject(name, object);
    }

    protected void bindTrackingListener(TrackingListener listener) {
        trackingListener = listener;
    }

    protected void bindJsResultListener(JsResultListener listener) {
        jsResultListener = listener;
    }

    public void showLoading() {
        showLoading(R.string.waiting, true);
    }

    protected void showLoadingDialog(String message, boolean cancelable) {
        // One dialog is made lazily and reused, and the message and cancelable flag are reset on
        // each call.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onPause() {
        // AgentWeb is paused before the fragment's own pause.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed here so it does not outlive the view.
        hideLoadingDialog();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            // Cleared so that a later onResume or onPause skips the destroyed AgentWeb.
            agentWeb = null;
        }
        super.onDestroyView();
    }

    private class TrackingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // Anything that is not http or https, such as a tel: or an app scheme, always leaves
            // the WebView.
            boolean web = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
            // A plain substring test on the whole URL, so "alipay" anywhere in it counts.
            boolean alipay = uri.toString().contains("alipay");
            // An https link containing alipay leaves only when isAlipayOpenBrowser is true;
            // otherwise it loads in the page like any web link.
            if (!web || (alipay && isAlipayOpenBrowser())) {
                if (alipay && trackingListener != null) {
                    trackingListener.onRechargeJump();
                }
                try {
                    // If no app takes the intent, the exception is swallowed and true is still
                    // returned, so the WebView does not try to load the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageStartTime = SystemClock.elapsedRealtime();
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reports once per start. For example, a start at 10000 ms and a finish at 10750 ms
            // gives 750. Resetting to 0 stops a second finish for the same load from reporting
            // again.
            if (trackingListener != null && pageStartTime != 0) {
                trackingListener.onTrackDuration(url, SystemClock.elapsedRealtime() - pageStartTime);
            }
            pageStartTime = 0;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame errors are reported; failed images or scripts inside the page are
            // ignored.
            if (trackingListener != null && request.isForMainFrame()) {
                trackingListener.onReceiveError(error.getErrorCode(), String.valueOf(error.getDescription()));
            }
        }
    }
}
