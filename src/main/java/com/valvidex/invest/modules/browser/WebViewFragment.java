/*
 * Shows a web page in a fragment and gives the page a JavaScript bridge named zt. Through the
 * bridge the page can read app state, show native toasts, dialogs and loaders, open native
 * screens, and ask for a photo to be picked and uploaded. Bridge methods run off the UI thread, so
 * UI work is moved to the main thread through mHandler or an Rx main-thread scheduler. Results go
 * back to the page by loading javascript: URLs. pendingCallback runs on the next onResume after a
 * native page, and photoCallback runs when the base class reports a JS result. The page also
 * decides whether the share menu item is visible.
 */
package com.valvidex.invest.modules.browser;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.app.App;
import com.valvidex.invest.beans.AnalyseEventInfo;
import com.valvidex.invest.beans.DialogInfo;
import com.valvidex.invest.beans.ImageInfo;
import com.valvidex.invest.beans.ShareInfo;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.manager.PerformanceTracker;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.mvp.ui.web.WebViewContract;
import com.valvidex.invest.mvp.ui.web.WebViewPresenter;
import com.valvidex.invest.modules.common.image.PictureViewerActivity;
import com.valvidex.invest.modules.trade.dialog.ShowAliPayErrorDialog;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.net.ParamEncryptor;
import com.valvidex.invest.route.Router;
import com.valvidex.invest.utils.SystemUtils;
import com.valvidex.invest.utils.engine.MatisseImageEngine;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.google.gson.reflect.TypeToken;
import com.syw.base.common.json.GsonHelper;
import com.syw.base.utils.settings.SettingsUtils;
import com.syw.base.utils.toast.ToastUtils;
import com.syw.base.widgets.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view contract and receives tracking and JS-result callbacks from
 * BaseWebFragment, which loadContent binds to this instance.
 */
public class WebViewFragment extends BaseWebFragment implements WebViewContract.View, BaseWebFragment.TrackingListener,
        BaseWebFragment.JsResultListener {

    /**
     * Message code for mHandler. Posting it moves the permission request off the JavaScript bridge
     * thread and onto the looper of the thread that created the fragment.
     */
    private static final int MSG_REQUEST_PERMISSIONS = 1;
    /**
     * Links the picker result in onActivityResult back to openImagePicker. Results with any other
     * code are ignored there.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0xbb;
    public static final String ARG_ALIPAY_OPEN_BROWSER = "alipayOpenBrowser";

    /**
     * When the url argument contains this marker, getUrl removes it and treats the rest as inline
     * HTML, not as an address. For example, "recharge_html/<p>hi</p>" becomes htmlContent
     * "<p>hi</p>" and the url is null.
     */
    public static final String RECHARGE_HTML_PREFIX = "recharge_html/";
    @Inject
    WebViewPresenter presenter;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    protected static final String ARG_URL = "";
    /**
     * Set only by getUrl, and only when the marker is present. loadContent loads it with
     * loadDataWithBaseURL whenever it is non-null.
     */
    private String htmlContent;//本地html内容

    /**
     * Read in onPrepareOptionsMenu. It is written only by the bridge's showShareMenu, which then
     * invalidates the menu so the new value is applied.
     */
    private boolean shareMenuEnabled;//是否显示分享按钮
    private ShareInfo shareInfo = null;//分享的内容

    private RxPermissions permissions;
    /**
     * The handler is bound to the looper of the thread that builds the fragment. handleMessage
     * returns false, so Handler's own handleMessage, which is empty, is also offered the message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_REQUEST_PERMISSIONS) {
                requestPermissions();
            }
            return false;
        }
    });
    /**
     * photoUploadType and photoCallback are set together by getPhoto. The type goes to the
     * presenter's upload call, and the callback is used once in onJsResult.
     */
    private String photoUploadType;
    private String photoCallback;
    private String pendingCallback; //从native页返回后要调用的js方法
    /**
     * Installed through configAgentWeb. Progress is only logged. Each received title is sent to
     * the host activity and logged as a web_open event.
     */
    protected WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.d("onProgressChanged:" + newProgress + "  view:" + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Title forwarding is skipped when the fragment has no activity, or when the activity
            // does not implement TitleListener.
            if (getActivity() != null && getActivity() instanceof TitleListener) {
                ((TitleListener) getActivity()).onTitleChanged(title);
            }
            UmengEventTracker.logEventWithParam(getActivity(), "web_open", "title", title);
        }
    };

    /**
     * Creates one RxPermissions bound to this fragment the first time it is needed. It asks for
     * storage and camera together, and requestEachCombined emits one combined Permission, granted
     * only when both are granted.
     */
    private void requestPermissions() {
        if (permissions == null)
            permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(permission -> handlePermissionResult(permission));
    }


    /**
     * Wraps a JSON object in single quotes so it can be placed into a javascript: call as a string
     * literal. For example, type "a" with a null msg gives '{"type":"a"}'. Returns null if
     * building the JSON fails.
     */
    private String buildJsonMessage(String type, String msg) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            if (msg != null) {
                obj.put("msg", msg);
            }
            return "'" + obj.toString() + "'";
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * Closes the dialog before leaving for the system settings screen, where the user can grant
     * the permissions by hand.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingsUtils.openAppSettings(getContext());
    }

    /**
     * If granted, the picker opens. If denied and no rationale should be shown (the user chose not
     * to be asked again), a dialog offers the settings screen. If denied while a rationale may
     * still be shown, nothing happens and the page gets no callback.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        Logger.d(permission.toString());
        if (permission.granted) {
            openImagePicker();
        } else if (!permission.shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(getContext()).setTitle(R.string.tips)
                    .setMessage(getString(R.string.permission_setting_tips, "「存储」和「相机」"))
                    .setPositiveButton(R.string.permission_setting_go, (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
        }
    }

    /**
     * Implemented by a host activity that wants the page title, for example to use it as its own
     * title.
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }

    /**
     * Builds a call with no arguments. For example, "onBack" becomes javascript:onBack().
     */
    private void callJs(String jsMethod) {
        Logger.d("loadJsMethod : " + jsMethod);
        loadUrl("javascript:" + jsMethod + "()");
    }

    /**
     * arg is inserted exactly as given, so callers must quote strings themselves. With callback cb
     * and result ok, onJsResult produces javascript:cb("ok"). An empty method name causes no load.
     */
    private void callJsWithArg(String jsMethod, String arg) {
        Logger.d("loadJsMethod : " + jsMethod + ":" + arg);
        if (!TextUtils.isEmpty(jsMethod)) {
            loadUrl("javascript:" + jsMethod + "(" + arg + ")");
        }
    }


    /**
     * Registered as "zt" in configWebView, so page script calls these methods as zt.name(...).
     * They run on the WebView's bridge thread, which is why UI work inside them is posted to the
     * main thread.
     */
    public class JsInterface {


        @JavascriptInterface
        public boolean isShowTrade() {
            return SwitchManager.getInstance().isTradeVisible();
        }

        @JavascriptInterface
        public String getToken() {
            // The login token is given only when isOwnPage() is true. Other pages get null.
            return isOwnPage() ? UserManager.getInstance().getToken() : null;
        }


        @JavascriptInterface
        public String getAppName() {
            return getString(R.string.app_name);
        }


        @JavascriptInterface
        public void toast(String message) {
            // Posted to mHandler so the toast is shown from the handler's looper, not from the
            // bridge thread.
            mHandler.post(() -> ToastUtils.show(message));
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        /**
         * 获取加密过后的参数,以及加密时使用的时间戳
         */
        @JavascriptInterface
        public String encryptParams(String params) {
            Logger.d("encryptParams: " + params);
            // Returns JSON holding the stamp and the data encrypted with that same stamp. If JSON
            // building fails, it returns an empty string instead.
            long stamp = System.nanoTime();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("stamp", stamp);
                jsonObject.put("data", ParamEncryptor.encrypt(stamp, params));
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        @JavascriptInterface
        public void exitApp() {
            App.getInstance().exit();
        }


        /**
         * 显示图片列表
         */
        @JavascriptInterface
        public void showImages(String jsonString) {
            // Overload that starts the viewer at the first image.
            showImages(jsonString, 0);
        }

        /**
         * 显示图片列表
         *
         * @param jsonString
         * @param position   默认显示的位置
         */
        @JavascriptInterface
        public void showImages(String jsonString, int position) {
            // Expects a JSON array of ImageInfo. A null or empty list returns without opening the
            // viewer, and position is passed to the viewer as it is.
            List<ImageInfo> list = GsonHelper.getGson().fromJson(jsonString, new TypeToken<List<ImageInfo>>() {
            }.getType());
            if (list == null || list.isEmpty()) {
                return;
            }
            ArrayList<String> imageUrls = new ArrayList<>();
            for (ImageInfo imageInfo : list) {
                imageUrls.add(imageInfo.getUrl());
            }
            PictureViewerActivity.launch(getActivity(), imageUrls, position);
        }

        @JavascriptInterface
        public void showShareDialog(String shareJson) {
            // Input that decodes to null, such as "null", returns without showing anything.
            ShareInfo info = GsonHelper.getGson().fromJson(shareJson, ShareInfo.class);
            if (info == null) return;
            showShare(info);
        }

        /**
         * 选择图片并上传,结果回调到指定的js方法
         *
         * @param callback 回调到那个js方法上
         */
        @JavascriptInterface
        public void getPhoto(String uploadType, String callback) {
            // Both values are stored before the request is posted, so onActivityResult and
            // onJsResult can read them later. A second getPhoto before the first one finishes
            // overwrites them.
            WebViewFragment.this.photoUploadType = uploadType;
            WebViewFragment.this.photoCallback = callback;
            mHandler.sendEmptyMessage(MSG_REQUEST_PERMISSIONS);
        }

        @JavascriptInterface
        public String getTheme() {
            // Always reports the light theme, whatever the app's settings.
            return "LIGHT";
        }

        @JavascriptInterface
        public String getGeneralHeader() {
            return ApiConfig.getGeneralParam();
        }

        @JavascriptInterface
        public void showLoading(boolean isShow) {
            // Only the emission is scheduled on io. The subscriber runs on the main thread, where
            // the loader views can be changed safely.
            Observable.just(isShow)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean show) throws Exception {
                            if (show) {
                                WebViewFragment.this.showLoading();
                            } else {
                                hideLoading();
                            }
                        }
                    });
        }

        @JavascriptInterface
        public void showSource() {
            // Opens the payment-error dialog through showAliPayError.
            showAliPayError();
        }

        @JavascriptInterface
        public void hidepaypage() {
            // Hides both the tip text and the loader together on the handler's thread.
            mHandler.post(() -> {
                tvTips.setVisibility(View.GONE);
                hideLoading();
            });
        }

        @JavascriptInterface
        public void analyseEvent(String paramsString) {
            // Decodes an event id and a parameter map and logs them. Input that decodes to null is
            // ignored.
            AnalyseEventInfo eventInfo = GsonHelper.getGson().fromJson(paramsString, AnalyseEventInfo.class);
            if (eventInfo == null) return;
            UmengEventTracker.logEventWithParams(getContext(), eventInfo.getEventId(), eventInfo.getMap());
        }

        /**
         * 调用指定的第三方应用
         */
        @JavascriptInterface
        public void OpenApp(int type) {
            // The type is passed on to SystemUtils without any check here.
            SystemUtils.launchThirdPartyApp(getContext(), type);
        }

        /**
         * 打开native页
         *
         * @param command native页的路径
         * @param backCmd native页返回H5
         */
        @JavascriptInterface
        public void openPage(String command, String backCmd) {
            //保存,返回后在onResume里执行回调
            Logger.d("openNativePage: " + command + "\n callback :" + backCmd);
            // The callback is saved before routing, so the next onResume after the native page
            // returns can run it.
            WebViewFragment.this.pendingCallback = backCmd;
            Router.open(command);
        }

        @JavascriptInterface
        public void showShareMenu(boolean enable, String messageString) {
            // shareInfo is cleared first. If the JSON does not decode, enable is forced to false,
            // so the menu never shows with null info. For example, enable true with "null" ends
            // with shareMenuEnabled false.
            shareInfo = null;
            if (enable) {
                shareInfo = GsonHelper.getGson().fromJson(messageString, ShareInfo.class);
                enable = shareInfo != null;
            }
            shareMenuEnabled = enable;
            // Makes the system call onPrepareOptionsMenu again, which applies the new visibility.
            if (getActivity() != null)
                getActivity().invalidateOptionsMenu();
        }

        /**
         * 显示弹窗
         */
        @JavascriptInterface
        public void showDialog(String infoJson) {
            DialogInfo info = GsonHelper.getGson().fromJson(infoJson, DialogInfo.class);
            if (info == null) return;
            // Built on the handler's thread. Each button closes the dialog and then calls the page
            // function named in DialogInfo.
            mHandler.post(() -> new CommonDialog(getActivity())
                    .setTitle(info.getTitle())
                    .setMessage(info.getDesc())
                    .setPositiveButton(info.getPositiveStr(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callJs(info.getPositiveCallback());
                        }
                    })
                    .setNegativeButton(info.getNegativeStr(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callJs(info.getNegativeCallback());
                        }
                    }).show());
        }

        @JavascriptInterface
        public void showLoadingDialog(boolean isShow, String message, boolean cancelable) {
            // false hides the loading dialog. true shows it, and a null message is replaced with
            // the app's waiting string.
            if (!isShow) {
                mHandler.post(() -> hideLoadingDialog());
            } else {
                if (message == null) {
                    message = getString(R.string.waiting);
                }
                // Copied to a final local because message may be reassigned above, and a lambda
                // can only capture effectively final variables.
                String text = message;
                mHandler.post(() -> WebViewFragment.this.showLoadingDialog(text, cancelable));
            }
        }
    }

    private void showShare(ShareInfo info) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu callbacks below are called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Stores the url and the browser flag in the arguments. getUrl and isAlipayOpenBrowser read
     * them back, and both return defaults when no arguments exist.
     */
    public static WebViewFragment newInstance(String url, boolean alipayOpenBrowser) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_ALIPAY_OPEN_BROWSER, alipayOpenBrowser);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The share item is always inflated. onPrepareOptionsMenu then decides whether it is
        // visible.
        inflater.inflate(R.menu.menu_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Visibility follows shareMenuEnabled, which is true only after showShareMenu decoded a
        // ShareInfo.
        menu.findItem(R.id.action_share).setVisible(shareMenuEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // shareInfo is non-null here, because the item is visible only when showShareMenu
            // stored decoded info.
            showShare(shareInfo);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadContent() {
        // After the base class loads content, a stored inline page replaces it, loaded with a null
        // base URL. The listeners are bound next so tracking and JS results reach this fragment.
        super.loadContent();
        if (htmlContent != null) {
            getWebView().loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
        bindTrackingListener(this);
        bindJsResultListener(this);
    }

    @Override
    protected boolean isAlipayOpenBrowser() {
        // Without arguments the flag defaults to false.
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean(ARG_ALIPAY_OPEN_BROWSER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected String getUrl() {
        // Without arguments there is no url, and htmlContent stays as it is.
        if (getArguments() == null) {
            return null;
        }
        String url = getArguments().getString(ARG_URL);
        if (url != null && url.contains(RECHARGE_HTML_PREFIX)) {//充值,H5页
            // replace removes every occurrence of the marker, not only the leading one.
            this.htmlContent = url.replace(RECHARGE_HTML_PREFIX, "");
            return null;
        }
        return url;
    }

    @Override
    protected void configAgentWeb(AgentWeb.CommonBuilder builder) {
        // Both headers are attached for the url returned by getUrl. Each call to getUrl reads the
        // arguments again and, in the marker case, sets htmlContent to the same text again.
        builder.additionalHttpHeader(getUrl(), "GeneralParam", ApiConfig.getGeneralParam())
                .additionalHttpHeader(getUrl(), "Authorization", UserManager.getInstance().getToken())
                .setWebChromeClient(chromeClient);


    }

    @Override
    protected void configWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Adds a fixed suffix to the device's default user agent, so pages receive both.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/zt_Android/4.2.2");
        //设置自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        // Transparent, so the fragment layout behind the WebView shows until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The name "zt" is the object that page scripts use to reach JsInterface.
        addJsInterface("zt", new JsInterface());
    }

    @Override
    public void onReceiveError(int errorCode, String description) {

    }

    @Override
    public void onTrackDuration(String url, long duration) {
        // Only durations above 100 are recorded. For example, 80 is dropped and 150 is recorded.
        if (duration > 100) {
            PerformanceTracker.getInstance().record(url, duration);
        }
    }

    @Override
    public void onRechargeJump() {
        UmengEventTracker.logEvent(getActivity(), "recharge_jump_alipay");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results meant for other requests are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_PICK_IMAGE) {
            return;
        }
        // The picker allows one item, so only the first path is used.
        List<String> paths = Matisse.obtainPathResult(data);
        try {
            // The image is compressed before upload with the type saved by getPhoto. Any failure
            // is only printed, so the upload is skipped and the page callback never runs.
            File file = new Compressor(getContext()).compressToFile(new File(paths.get(0)));
            presenter.uploadImage(photoUploadType, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openImagePicker() {
        // Allows one JPEG or PNG, and camera capture is offered alongside the gallery. Results
        // come back with REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula_Dark)
                .countable(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.valvidex.invest.rytz.fileprovider", "ddtz"))
                .capture(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MatisseImageEngine())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    private void showAliPayError() {
        // Uses the fragment's own FragmentManager to host the dialog.
        ShowAliPayErrorDialog.show(getFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the callback saved by openPage once the fragment is visible again.
        if (!TextUtils.isEmpty(pendingCallback)) {
            callJs(pendingCallback);
            // Cleared so that a later resume does not run the same callback a second time.
            pendingCallback = null;
        }
    }


    @Override
    public void onJsResult(String result) {
        Logger.d(result);
        // Results that arrive when no photo callback is waiting are only logged.
        if (TextUtils.isEmpty(photoCallback))
            return;
        callJsWithArg(photoCallback, "\"" + result + "\"");
        // Cleared so that each getPhoto gets at most one result delivered to the page.
        photoCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loader and the tip when the fragment leaves the screen, so neither one is
        // still showing when it comes back.
        hideLoading();
        tvTips.setVisibility(View.GONE);
    }
}
