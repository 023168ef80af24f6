// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * The library's interface has many more members, such as finishLoadMore and setEnableRefresh.
     */
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Starts a refresh as a pull would: the header shows and the listener is called.
     */
    boolean autoRefresh();

    /**
     * Ends the refresh: the header is told and hides.
     */
    RefreshLayout finishRefresh();
}
