/*
 * Runs the launch screen: on creation it starts server detection and a switch request, a
 * countdown, and presenter loads of the opening text and, until the guide has been seen, the guide
 * image URLs, and it shows the privacy dialog if it has never been accepted. The countdown's
 * completion and the dialog's onConfirm both lead to enterNextPage, which opens either the guide
 * or the main page and then finishes this activity. The presenter pushes its results back through
 * showPageContent and showGuideImages. guideImages is the state shared between that callback and
 * enterNextPage.
 */
package com.valvidex.invest.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.valvidex.invest.analytics.UmengEventTracker;
import com.valvidex.invest.manager.AppSession;
import com.valvidex.invest.manager.RewardManager;
import com.valvidex.invest.manager.SwitchManager;
import com.valvidex.invest.modules.about.PrivacyStatementDialog;
import com.valvidex.invest.modules.guide.GuideActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.net.ServerDetector;
import com.valvidex.invest.utils.AgreementPrefs;
import com.valvidex.invest.utils.PushHelper;
import com.syw.base.app.BaseActivity;
import com.syw.base.utils.storage.SpUtils;
import com.syw.base.utils.glide.GlideHelper;
import com.umeng.message.PushAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.SplashViewContract
    ,PrivacyStatementDialog.ConfirmListener{
    @BindView(R.id.image_iv)
    ImageView imageView;

    /**
     * The preload loop in showGuideImages loads every guide URL into this view.
     */
    @BindView(R.id.guide_image_cache)
    ImageView guideImageCache;

    @BindView(R.id.countdown_tv)
    TextView countdownTv;

    @BindView(R.id.page_content_tv)
    TextView pageContentTv;

    @Inject
    SplashPresenter presenter;

    /**
     * Held so that onConfirm and onDestroy can stop the countdown before it completes.
     */
    private Disposable countdownDisposable;
    /**
     * Null until showGuideImages runs, and stays null after a failed or unparsable load;
     * enterNextPage treats null or empty as no guide.
     */
    private List<String> guideImages;

    @Override
    protected void initView() {
        AppSession.getInstance().reset();
        // startCountdown makes it visible again when the countdown begins.
        countdownTv.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
    }

    /**
     * Called when the privacy dialog is accepted: records acceptance and start time, initializes
     * push, then leaves the splash at once instead of waiting for the countdown.
     */
    @Override
    public void onConfirm() {
        SpUtils.putLong("app_start_time", System.currentTimeMillis());
        SpUtils.putBoolean("has_show_privacy_statement", true);
        AgreementPrefs.getInstance(getApplicationContext()).setAgreementAccepted(true);
        PushHelper.init(getApplicationContext());

        // Stopping the countdown matters here: the flag set above would otherwise make its
        // completion call enterNextPage a second time.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }

        enterNextPage();
    }


    @Override
    public void showPageContent(String pageContent) {
        pageContentTv.setText(pageContent);
    }


    @Override
    public void showGuideImages(List<String> guideImages) {
        this.guideImages = guideImages;
        if (guideImages != null) {
            // 预加载引导图
            for (String url : guideImages) {
                GlideHelper.with(this).load(url).into(guideImageCache);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // startSplash dereferences presenter and the bound views, so both must be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        startSplash();
    }

    private void startSplash() {
        ServerDetector.getInstance().detectServers();

        ServerDetector.getInstance().detectIpServers();

        ServerDetector.getInstance().detectDedicatedServers();

        ServerDetector.getInstance().detectBackupServers();

        // The switches (canShowGuide) arrive, like the guide images, before the countdown or the consent decides.
        SwitchManager.getInstance().requestSwitches();

        Log.d("SplashActivity", "All server detection initiated from Splash");

        // With a total of 3 the label reads 2, 1, 0; see startCountdown.
        startCountdown(3);
        presenter.loadOpenPageContent();

        // Guide images are fetched only while the guide has not been shown, the same flag
        // enterNextPage checks; if the response is still pending when enterNextPage runs,
        // guideImages is null and the main page opens.
        if (!SpUtils.getBoolean("key_has_show_guide", false)) {
            presenter.loadGuideImages();
        }

        // Without a stored acceptance the dialog is shown, and the countdown's completion will
        // only hide its label, so only onConfirm leads on.
        if (!SpUtils.getBoolean("has_show_privacy_statement", false)) {
            PrivacyStatementDialog.showDialog(getSupportFragmentManager(), this);
        } else {
            PushAgent.getInstance(this).onAppStart();
            // Keeps AgreementPrefs in step with the stored privacy flag.
            if (!AgreementPrefs.getInstance(this).isAgreementAccepted()) {
                AgreementPrefs.getInstance(getApplicationContext()).setAgreementAccepted(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops later ticks from touching countdownTv after the activity is
        // destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
    }


    /**
     * Emits total ticks one second apart, the first at once, then either navigates or hides the
     * label, depending on whether privacy has been accepted.
     */
    private void startCountdown(final int total) {
        countdownTv.setVisibility(View.VISIBLE);
        // 开启倒计时
        countdownDisposable = Flowable
            .intervalRange(0L, total, 0L, 1L, TimeUnit.SECONDS)
            .compose(bindToLifecycle())   // 绑定生命周期
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<Long>() {
                @Override
                public void accept(Long time) throws Exception {
                    // time runs from 0 to total-1, so for a total of 3 the label shows 2, 1, 0 at
                    // about 0 s, 1 s and 2 s.
                    long remaining = total - time - 1;
                    countdownTv.setText(getString(R.string.splash_count_down, remaining));
                }
            })
            .doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    // Read at completion rather than captured at the start, so an acceptance
                    // during the countdown is seen; if it is still false, the label is hidden and
                    // the dialog's onConfirm takes over.
                    if (SpUtils.getBoolean("has_show_privacy_statement", false)){
                        enterNextPage();
                    } else {
                        countdownTv.setVisibility(View.GONE);
                    }
                }
            })
            .subscribe();
    }

    private void enterNextPage() {
        // The guide opens only if the remote switch allows it, the guide has not been shown before
        // and at least one image URL arrived; otherwise the start time is saved and the main page
        // opens.
        if (SwitchManager.getInstance().canShowGuide() && !SpUtils.getBoolean("key_has_show_guide", false)
            && guideImages != null && guideImages.size() > 0) {
            Intent intent = new Intent(this, GuideActivity.class);
            // putStringArrayListExtra takes an ArrayList, so the list delivered by the presenter
            // is cast to one.
            intent.putStringArrayListExtra(GuideActivity.EXTRA_IMAGES, (ArrayList<String>) guideImages);
            startActivity(intent);

            UmengEventTracker.logEvent(this, "splash_enter_event");
        } else {
            SpUtils.putLong("app_start_time", System.currentTimeMillis());
            MainActivity.start(this);
        }

        // 推啊 启动APP
        if (!SpUtils.getBoolean("sp_key_tuia_start_app", false)) {
            // The flag is set only when finishTask(2) reports success, so a failed attempt is
            // retried on the next launch.
            if (RewardManager.getInstance().finishTask(2)) {
                SpUtils.putBoolean("sp_key_tuia_start_app", true);
            }
        }

        // Runs on both branches, so going back from the next page does not return to the splash.
        finish();
    }
}
