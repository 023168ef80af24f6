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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syw.base.utils.toast.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of a paged list fragment. The layout of {@link #getLayoutId()} (or, with 0, a bare
 * RecyclerView) is bound with ButterKnife; {@link #initViews()} sets up its first RecyclerView
 * with {@link #createAdapter(List)} and asks {@link #loadData(int)} for page 1. Each page comes
 * back through {@link #showData(boolean, List)}; when the last row shows and another page
 * follows, the next page is asked for.
 */
public abstract class BaseListFragment<T> extends Fragment implements HasAndroidInjector, ListContract.View<T> {
    protected static final int FIRST_PAGE = 1;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
    private final List<T> data = new ArrayList<>();
    private Unbinder unbinder;
    private RecyclerView.Adapter adapter;
    private ProgressDialog loadingDialog;
    private int page = FIRST_PAGE;
    private boolean hasMore;
    private boolean loading;

    public BaseListFragment() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleSubject.onNext(event));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (context.getApplicationContext() instanceof HasAndroidInjector) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return recyclerView;
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /** 0 gives a bare RecyclerView as the layout. */
    protected int getLayoutId() {
        return 0;
    }

    protected void initViews() {
        RecyclerView recyclerView = findRecyclerView(getView());
        initRecyclerView(recyclerView);
        adapter = createAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (hasMore && !loading && !rv.canScrollVertically(1)) {
                    request(page + 1);
                }
            }
        });
        request(FIRST_PAGE);
    }

    private void request(int page) {
        this.page = page;
        loading = true;
        loadData(page);
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    protected abstract RecyclerView.Adapter createAdapter(List<T> data);

    /** Asks for one page; the answer comes back through showData or showError. */
    protected abstract void loadData(int page);

    protected int getPageSize() {
        return 20;
    }

    /** Takes the page last asked for: page 1 replaces the list, a later page is appended. */
    @Override
    public void showData(boolean hasMore, List<T> list) {
        if (page == FIRST_PAGE) {
            data.clear();
        }
        loading = false;
        this.hasMore = hasMore;
        if (list != null) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows an empty list. */
    public void showEmpty() {
        loading = false;
        hasMore = false;
        data.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        if (loading && page > FIRST_PAGE) {
            page--;
        }
        loading = false;
        ToastUtils.show(message);
    }

    @Override
    public void showLoading(int resId, boolean cancelable) {
        if (loadingDialog == null) {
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
    public <R> LifecycleTransformer<R> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector<Object>) (AndroidInjector<?>) fragmentInjector;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
