package com.valvidex.invest.ui.follow.master.list;

import androidx.fragment.app.Fragment;

import com.valvidex.invest.net.TradeApi;
import com.syw.base.app.FragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MasterRankListFragment_MembersInjector implements MembersInjector<MasterRankListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<TradeApi> apiServiceProvider;

  public MasterRankListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<TradeApi> apiServiceProvider) {
    this.androidInjector = androidInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MasterRankListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector, Provider<TradeApi> apiServiceProvider) {
    return new MasterRankListFragment_MembersInjector(androidInjector, apiServiceProvider);
  }

  @Override
  public void injectMembers(MasterRankListFragment instance) {
    FragmentMembersInjector.injectFragmentInjector(instance, androidInjector.get());
    instance.apiService = apiServiceProvider.get();
  }
}
