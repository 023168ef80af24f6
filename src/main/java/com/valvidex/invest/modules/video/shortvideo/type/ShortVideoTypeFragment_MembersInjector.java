/*
 * Copies dependencies into a ShortVideoTypeFragment that already exists, in the order
 * injectMembers fixes. Nothing is cached here, so the providers alone decide whether the same
 * object or a new one arrives on each call.
 */
package com.valvidex.invest.modules.video.shortvideo.type;

import androidx.fragment.app.Fragment;

import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a ShortVideoTypeFragment: first the child fragment injector through
 * the base helper, then the presenter.
 */
public final class ShortVideoTypeFragment_MembersInjector implements MembersInjector<ShortVideoTypeFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    private final Provider<ShortVideoTypePresenter> presenterProvider;

    /**
     * Keeps the two providers without calling them; no lookup happens until injectMembers.
     */
    public ShortVideoTypeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                          Provider<ShortVideoTypePresenter> presenterProvider) {
        this.childInjectorProvider = childInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same as the constructor, but typed as the MembersInjector interface.
     */
    public static MembersInjector<ShortVideoTypeFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
                                                           Provider<ShortVideoTypePresenter> presenterProvider) {
        return new ShortVideoTypeFragment_MembersInjector(childInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ShortVideoTypeFragment instance) {
        // Each provider is queried once per injectMembers call.
        FragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider.get());
        // If this provider throws, the fragment injector written on the line before stays in place
        // and the presenter field is left unset.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private presenter field, so this class must stay in the fragment's
     * package.
     */
    public static void injectPresenter(ShortVideoTypeFragment instance, ShortVideoTypePresenter presenter) {
        instance.presenter = presenter;
    }
}
