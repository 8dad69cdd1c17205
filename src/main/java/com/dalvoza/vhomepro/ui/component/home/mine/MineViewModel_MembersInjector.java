/*
 * Sets the ErrorManager on a MineViewModel that already exists. Each injectMembers call reads the
 * stored provider once and passes the result to BaseViewModel_MembersInjector, mirroring what the
 * factory does after construction.
 */
package com.dalvoza.vhomepro.ui.component.home.mine;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineViewModel_MembersInjector implements MembersInjector<MineViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public MineViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<MineViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new MineViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(MineViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
