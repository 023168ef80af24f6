// Stand-in for SmartRefreshLayout 1.x's RefreshState: the states a refresh goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * The library's enum also has load-more, release and two-level states.
     */
    None, PullDownToRefresh, Refreshing, RefreshFinish
}
