/*
 * Static setters placed in the base classes' package, so callers elsewhere can fill the
 * package-private fragmentInjector of BaseFragment or BaseDialog. Overloading picks the version by
 * the instance's static type. Until one of them runs, androidInjector() returns null.
 */
package com.syw.base.app;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Called by the generated fragment and dialog *_MembersInjector classes to set the injector that
 * the base fragment hands to its child fragments.
 */
public final class FragmentMembersInjector {
    private FragmentMembersInjector() {
    }

    public static void injectFragmentInjector(BaseFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectFragmentInjector(BaseDialog instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
