// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how a header moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    /**
     * Only Scale is defined here; the library also offers Translate, FixedBehind, FixedFront and
     * MatchLayout.
     */
    public static final SpinnerStyle Scale = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
