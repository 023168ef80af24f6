/*
 * Holds the lifecycle plumbing the activities share: injection, layout and view binding, toolbar
 * back navigation, one reusable loading dialog, and an RxJava transformer that ends streams on
 * destroy. AndroidX lifecycle events are forwarded into a subject that bindToLifecycle reads. The
 * fragment injector set from outside is handed to child fragments through androidInjector().
 */
package com.syw.base.app;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.syw.base.app.mvp.BaseView;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.valvidex.invest.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's activities. onCreate injects the activity when the Application provides a
 * dagger-android injector, sets the layout from {@link #getLayoutId()}, binds it with ButterKnife,
 * takes the toolbar (id {@code toolbar}) as the action bar, then calls {@link #initView()},
 * {@link #initData()} and {@link #trackPageView()} in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector, BaseView {
    /** The layout's toolbar, or null when the layout has none. */
    protected Toolbar toolbar;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * the activity is already destroyed ends at once.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Without an injector in the Application, the activity runs uninjected and
        // fragmentInjector stays null. Injection comes before super.onCreate because fragments
        // restored there may already ask androidInjector() for the fragment injector.
        if (getApplication() instanceof HasAndroidInjector) {
            AndroidInjection.inject(this);
        }
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleSubject.onNext(event));
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Only layouts with a view of id toolbar get the action bar, the up arrow and a navigation
        // click that acts like the back button.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        // The hooks run after binding, so ButterKnife fields are already set inside them; initView
        // comes before initData, so data loading can rely on the views.
        initView();
        initData();
        trackPageView();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes, since a dialog still showing after its
        // activity is destroyed leaks its window.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /** Reloads the screen's data; screens with a reload override it. */
    protected void onRefresh() {
    }

    /** Reports the page view; screens that log one override it. */
    protected void trackPageView() {
    }

    @Override
    public void showLoading(int resId, boolean cancelable) {
        // One dialog is created lazily and then reused. Each call only updates its message and
        // cancelable flag, so a second call while it shows just replaces the text.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(getString(resId));
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // The double cast changes only the generic type. It returns fragmentInjector, which is
        // null until ActivityMembersInjector sets it.
        return (AndroidInjector<Object>) (AndroidInjector<?>) fragmentInjector;
    }
}
