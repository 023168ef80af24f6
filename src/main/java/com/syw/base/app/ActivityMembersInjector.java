/*
 * A static setter placed in BaseActivity's package, so callers in other packages can fill its
 * package-private fragmentInjector field. Until it runs, BaseActivity.androidInjector() returns
 * null.
 */
package com.syw.base.app;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Called by the generated activity *_MembersInjector classes to set the injector that
 * {@link BaseActivity} hands to its fragments.
 */
public final class ActivityMembersInjector {
    private ActivityMembersInjector() {
    }

    public static void injectFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
