/*
 * Builds MainViewModel instances for Dagger by constructing one through newInstance() and then
 * setting its ErrorManager via BaseViewModel_MembersInjector. Since injection follows
 * construction, the constructor cannot depend on the ErrorManager.
 */
package com.dalvoza.vhomepro.ui.component.home.main.fragments;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Read once per get() call; scoping of this provider decides whether instances share an
   * ErrorManager.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public MainViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new MainViewModel_Factory(errorManagerProvider);
  }

  /**
   * Construction only, with no injection step.
   */
  public static MainViewModel newInstance() {
    return new MainViewModel();
  }
}
