/*
 * Settings screen reached through the /app/setting route. On every resume it uses the
 * SwitchManager feature flag to choose between two sets of entries, shows logout only to logged-in
 * users, and asks the injected presenter to load data. The unsubscribe entry is shown or hidden
 * separately by updateUnsubscribeVisibility from a status string. All clickable entries go through
 * onViewClicked, which opens other screens, browser pages or confirmation dialogs. Clearing the
 * cache runs off the main thread after confirmation and then shows a size of zero, and logging out
 * calls UserManager and closes the screen.
 */
package com.valvidex.invest.modules.setting;

import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.about.AboutActivity;
import com.valvidex.invest.modules.account.userinfo.UserInfoActivity;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.trade.follow.setting.FollowOrderSettingActivity;
import com.valvidex.invest.net.ApiConfig;
import com.syw.base.app.BaseActivity;
import com.syw.base.core.cache.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * This path must match the one start() builds, or the router finds no screen to open.
 */
@Route(path = "/app/setting")
public class SettingActivity extends BaseActivity {

    /**
     * Filled from the layout by this activity's ButterKnife binder; fields declared RelativeLayout
     * must match that view type in the layout.
     */
    @BindView(R.id.logout_btn)
    View logoutBtn;

    @BindView(R.id.about_btn)
    RelativeLayout aboutBtn;

    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;

    @BindView(R.id.follow_setting_btn)
    View followSettingBtn;

    @BindView(R.id.agreement_btn)
    RelativeLayout agreementBtn;

    @BindView(R.id.disclaimer_btn)
    RelativeLayout disclaimerBtn;

    @BindView(R.id.privacy_statement_btn)
    RelativeLayout privacyStatementBtn;

    @BindView(R.id.unsubscribe_btn)
    View unsubscribeBtn;

    /**
     * onResume dereferences it, so it must be injected before the first resume.
     */
    @Inject
    SettingPresenter presenter;

    public static void start() {
        ARouter.getInstance().build("/app/setting").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitle(R.string.setting);
    }

    @Override
    protected void initData() {
        // Measures the cache once during data setup, on the calling thread; the size is not
        // measured again on resume.
        updateCacheSize(CacheUtils.getCacheSize());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With the flag on, follow settings and about are shown and the three legal pages are
        // hidden; with the flag off, the reverse applies.
        if (SwitchManager.getInstance().isFeatureEnabled()) {
            followSettingBtn.setVisibility(View.VISIBLE);
            aboutBtn.setVisibility(View.VISIBLE);
            agreementBtn.setVisibility(View.GONE);
            disclaimerBtn.setVisibility(View.GONE);
            privacyStatementBtn.setVisibility(View.GONE);
        } else {
            followSettingBtn.setVisibility(View.GONE);
            aboutBtn.setVisibility(View.GONE);
            agreementBtn.setVisibility(View.VISIBLE);
            disclaimerBtn.setVisibility(View.VISIBLE);
            privacyStatementBtn.setVisibility(View.VISIBLE);
        }

        logoutBtn.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);

        // Runs on every resume, not only on first creation, so returning from another screen
        // reloads the data.
        presenter.loadData();
    }

    @OnClick({R.id.about_btn, R.id.account_layout, R.id.agreement_btn, R.id.clean_cache_btn,
            R.id.disclaimer_btn, R.id.follow_setting_btn, R.id.logout_btn,
            R.id.privacy_statement_btn, R.id.unsubscribe_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_btn:
                AboutActivity.launch(this);
                break;
            case R.id.account_layout:
                UserInfoActivity.start();
                break;
            case R.id.agreement_btn:
                // Each of the three legal entries opens the browser screen with a fixed URL, a
                // title string and false.
                BrowserActivity.start(ApiConfig.ApiUrls.USER_AGREEMENT, getString(R.string.user_agreement), false);
                break;
            case R.id.clean_cache_btn:
                showCleanCacheDialog();
                break;
            case R.id.disclaimer_btn:
                BrowserActivity.start(ApiConfig.ApiUrls.DISCLAIMER, getString(R.string.disclaimer), false);
                break;
            case R.id.follow_setting_btn:
                // Follow settings require a logged-in user; without one, the login screen opens
                // instead.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.navigateToLogin();
                } else {
                    FollowOrderSettingActivity.start(this);
                }
                break;
            case R.id.logout_btn:
                showLogoutDialog();
                break;
            case R.id.privacy_statement_btn:
                BrowserActivity.start(ApiConfig.ApiUrls.PRIVACY_STATEMENT, getString(R.string.privacy_statement), false);
                break;
            case R.id.unsubscribe_btn:
                UnsubscribeActivity.start(this);
                break;
        }
    }

    private void cleanCache() {
        showLoading(R.string.clean_cache_ing, true);
        // Clearing runs on an IO thread; the emitted 1L only signals that clearing finished, and
        // its value is ignored.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                CacheUtils.clearCache();
                emitter.onNext(1L);
            }
        }).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hideLoading();
                        // Shows zero instead of measuring again; a cache that displayed 12 MB
                        // shows zero bytes after a successful clear. On error only the loading
                        // indicator is hidden, and the old size stays on screen.
                        updateCacheSize(0);
                    }
                }, throwable -> hideLoading());
    }

    /**
     * Clearing starts only from the positive button; cancel, back or an outside tap just closes
     * the dialog.
     */
    private void showCleanCacheDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.clean_cache_tips)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cleanCache();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void updateCacheSize(long size) {
        // Turns a byte count into a readable size in the device locale, so 0 displays as zero
        // bytes.
        cacheSizeTv.setText(Formatter.formatFileSize(this, size));
    }

    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_tips)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout runs before finish, so the screen closes only after UserManager
                        // has been told.
                        UserManager.getInstance().logout();
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The entry is shown only when the feature flag is on, the status is exactly the string "true"
     * and a user is logged in; a null status or "TRUE" hides it.
     */
    public void updateUnsubscribeVisibility(String status) {
        if (SwitchManager.getInstance().isFeatureEnabled()) {
            unsubscribeBtn.setVisibility("true".equals(status) &&
                    UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        } else {
            unsubscribeBtn.setVisibility(View.GONE);
        }
    }
}
