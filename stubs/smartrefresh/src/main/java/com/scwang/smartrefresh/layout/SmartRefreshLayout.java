// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a vertical layout that
// holds its header (a RefreshHeader child or the one set) above its content, shows the header and calls the
// refresh listener when a refresh starts, and tells and hides the header when it finishes. It does not follow
// the finger: a refresh starts with autoRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                View view = getChildAt(i);
                removeViewAt(i);
                setRefreshHeader((RefreshHeader) view);
                break;
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.onInitialized(() -> this, view.getMinimumHeight(), view.getMinimumHeight() * 2);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        if (header != null) {
            int height = header.getView().getMinimumHeight();
            header.getView().setVisibility(VISIBLE);
            header.onMoving(false, 1f, height, height, height * 2);
            header.onReleased(this, height, height * 2);
        }
        setState(RefreshState.Refreshing);
        if (header != null) {
            int height = header.getView().getMinimumHeight();
            header.onStartAnimator(this, height, height * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        if (header != null) {
            // The delay that onFinish returns is ignored and the header hides at once, whereas the
            // library waits that many milliseconds before closing it.
            header.onFinish(this, true);
            header.onMoving(false, 0f, 0, header.getView().getMinimumHeight(),
                    header.getView().getMinimumHeight() * 2);
            header.getView().setVisibility(GONE);
        }
        setState(RefreshState.None);
        return this;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }
}
