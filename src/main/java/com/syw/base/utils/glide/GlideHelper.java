/*
 * Passes straight through to Glide.with, so each request manager follows the lifecycle of what it
 * was given. An activity or fragment stops and clears its loads along with that screen, while an
 * application context keeps them for the app's life.
 */
package com.syw.base.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide for images tied to a context, activity, fragment or view.
 */
public final class GlideHelper {
    private GlideHelper() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * Glide looks up the fragment or activity that holds the view and ties the requests to it.
     */
    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
