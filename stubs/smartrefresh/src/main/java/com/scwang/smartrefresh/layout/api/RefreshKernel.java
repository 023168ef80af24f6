// Stand-in for SmartRefreshLayout 1.x's RefreshKernel, the layout's side that a header may drive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /**
     * The library's kernel also sets states and moves the spinner; only this getter exists here.
     */
    RefreshLayout getRefreshLayout();
}
