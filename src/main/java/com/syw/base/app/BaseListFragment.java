/*
 * Keeps one growing list of rows shared with the adapter and tracks three things: the page last
 * asked for, whether another page follows, and whether a request is in flight. request() sets page
 * and loading before calling loadData, and showData, showEmpty and showError clear loading again,
 * so the scroll listener never asks for two pages at once. Answers must arrive on the main thread,
 * since they notify the adapter.
 */
package com.syw.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syw.base.utils.toast.ToastUtils;
import com.valvidex.invest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a paged list fragment. Its layout (with {@link #getLayoutId()} 0, a bare RecyclerView)
 * is set up by {@link #initViews()}: the first RecyclerView in it gets the adapter of
 * {@link #createAdapter(List)}, and {@link #loadData(int)} is asked for page 1. Each page comes
 * back through {@link #showData(boolean, List)}; when the last row shows and another page
 * follows, the next page is asked for.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements ListContract.View<T> {
    protected static final int FIRST_PAGE = 1;

    /**
     * The adapter gets this same list object once, so showData edits it in place and never
     * replaces it.
     */
    private final List<T> data = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    /** The layout's empty state (id loading_view), when it has one: shown while the list is empty. */
    private View emptyView;
    /**
     * page is the page last asked for, not the last one received. hasMore starts false, so nothing
     * pages before the first answer.
     */
    private int page = FIRST_PAGE;
    private boolean hasMore;
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 cannot be inflated, so the view is built in code; a subclass that
        // returns a real layout goes through BaseFragment's inflation.
        if (getLayoutId() == 0) {
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return recyclerView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** 0 gives a bare RecyclerView as the layout. */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        initViews();
    }

    protected void initViews() {
        // The layout must hold a RecyclerView; the search is depth-first and takes the first one
        // it finds.
        RecyclerView recyclerView = findRecyclerView(getView());
        emptyView = getView().findViewById(R.id.loading_view);
        initRecyclerView(recyclerView);
        // The adapter is created before the first request, so even a synchronous answer from
        // loadData finds it in place.
        adapter = createAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) turns false once the list cannot move further down, that
                // is, when the last row is in view. The loading check stops repeated scroll events
                // from asking for the same page twice.
                if (hasMore && !loading && !rv.canScrollVertically(1)) {
                    request(page + 1);
                }
            }
        });
        request(FIRST_PAGE);
    }

    /**
     * page is set before loadData, so showData and showError know which page the answer belongs
     * to.
     */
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
        // Example: a first answer of 20 rows with hasMore true leaves 20 rows; the answer to page
        // 2, with 5 rows and false, appends them for 25 rows and stops further paging.
        if (page == FIRST_PAGE) {
            data.clear();
        }
        loading = false;
        this.hasMore = hasMore;
        if (list != null) {
            data.addAll(list);
        }
        if (emptyView != null) {
            // The empty state follows the whole list, not the page, so an empty later page keeps
            // it hidden.
            emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows an empty list and the layout's empty state. */
    public void showEmpty() {
        loading = false;
        hasMore = false;
        data.clear();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the message; a failed later page is asked for again on the next scroll. */
    @Override
    public void showError(String message) {
        // Example: page 3 fails while loading, so page goes back to 2 and the next bottom scroll
        // asks for 3 again. A failed page 1 keeps page at 1 and leaves the old rows. The loading
        // check keeps an error that arrives with no request in flight from moving page.
        if (loading && page > FIRST_PAGE) {
            page--;
        }
        loading = false;
        ToastUtils.show(message);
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
