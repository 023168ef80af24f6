/*
 * Extends ShadowViewGroup, so the host keeps the usual view-group shadow behavior while taking
 * TabHost's place; the nested class covers TabSpec, which is not a view.
 */
package com.valvidex.invest;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tab specs in a list and never adds their indicators to the
 * TabWidget, which MainActivity reads by index. These empty shadows (robolectric.properties) let the real
 * TabHost and TabSpec code run instead.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
