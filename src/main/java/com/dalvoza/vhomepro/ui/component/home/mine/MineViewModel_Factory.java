/*
 * Creates MineViewModel objects for Dagger: newInstance() runs the no-argument constructor, after
 * which get() sets the ErrorManager through BaseViewModel_MembersInjector. The ErrorManager is
 * unavailable while the constructor runs.
 */
package com.dalvoza.vhomepro.ui.component.home.mine;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  /**
   * One value is requested from this provider per get() call.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public MineViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public MineViewModel get() {
    MineViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static MineViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new MineViewModel_Factory(errorManagerProvider);
  }

  public static MineViewModel newInstance() {
    return new MineViewModel();
  }
}
