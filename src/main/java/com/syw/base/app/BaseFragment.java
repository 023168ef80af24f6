/*
 * Gives the fragments their shared setup: injection on attach, layout inflation with ButterKnife
 * binding, one reusable loading dialog, and an RxJava transformer built from a subject that emits
 * on each onDestroyView. The fragment injector set from outside is handed to child fragments by
 * androidInjector().
 */
package com.syw.base.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syw.base.app.mvp.BaseView;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's fragments. onAttach injects the fragment when the Application provides a
 * dagger-android injector; the layout of {@link #getLayoutId()} is inflated and bound with
 * ButterKnife, then {@link #initView()} and {@link #initData()} run.
 */
public abstract class BaseFragment extends Fragment implements HasAndroidInjector, BaseView {
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /** Requests end with the views they fill: a tab host detaches a page's views when its tab is left. */
    private final PublishSubject<Boolean> viewDestroyed = PublishSubject.create();
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        // The check uses the application context because the attaching context is the host
        // activity. Without an injector the fragment stays uninjected and fragmentInjector stays
        // null.
        if (context.getApplicationContext() instanceof HasAndroidInjector) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Emits first, before unbinding, so bound streams stop before the views they fill are
        // cleared. A PublishSubject does not replay, so a stream bound later, for a new view, is
        // not ended by this emission.
        viewDestroyed.onNext(true);
        // Dismisses the dialog here too, so a loading dialog does not outlive the page's view.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void showLoading(int resId, boolean cancelable) {
        if (loadingDialog == null) {
            // Needs the fragment attached, because getContext() is null and getString throws once
            // it is detached.
            loadingDialog = new ProgressDialog(getContext());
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
        // RxLifecycle.bind ends a stream at the subject's next emission, that is, at the next
        // onDestroyView.
        return RxLifecycle.bind(viewDestroyed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // Returns fragmentInjector under a widened generic type; it is null until
        // FragmentMembersInjector sets it.
        return (AndroidInjector<Object>) (AndroidInjector<?>) fragmentInjector;
    }
}
