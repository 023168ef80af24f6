/*
 * Dagger members injector for MasterRankListFragment. It holds one provider per dependency and, in
 * injectMembers, first hands the fragment its DispatchingAndroidInjector through
 * FragmentMembersInjector and then sets the tradeApi field. This has to happen before the
 * fragment's initView, whose refresh() uses tradeApi.
 */
package com.valvidex.invest.ui.follow.master.list;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.net.TradeApi;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterRankListFragment_MembersInjector implements MembersInjector<MasterRankListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<TradeApi> tradeApiProvider;

  /**
   * Providers are kept rather than values, so each injection calls get() afresh.
   */
  public MasterRankListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<TradeApi> tradeApiProvider) {
    this.androidInjector = androidInjector;
    this.tradeApiProvider = tradeApiProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MasterRankListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector, Provider<TradeApi> tradeApiProvider) {
    return new MasterRankListFragment_MembersInjector(androidInjector, tradeApiProvider);
  }

  @Override
  public void injectMembers(MasterRankListFragment instance) {
    // Base-fragment injection runs first, then this class's own field.
    FragmentMembersInjector.injectFragmentInjector(instance, androidInjector.get());
    // Writes the package-private field directly, which is why this class shares the fragment's
    // package.
    instance.tradeApi = tradeApiProvider.get();
  }
}
