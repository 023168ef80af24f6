/*
 * A FollowOrderView that can be built from a Context alone, with no attribute set.
 */
package com.valvidex.invest.views;

import android.content.Context;

/**
 * The follow-order card of the home page: a FollowOrderView made in code.
 */
public class HomeFollowOrderView extends FollowOrderView {

    public HomeFollowOrderView(Context context) {
        super(context);
    }
}
