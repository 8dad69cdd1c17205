/*
 * Creates FamilyHomePageViewModel instances for Dagger. get() first builds the object through
 * newInstance(), then assigns its ErrorManager via BaseViewModel_MembersInjector. Because
 * injection follows construction, the constructor cannot rely on the ErrorManager.
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyHomePageViewModel_Factory implements Factory<FamilyHomePageViewModel> {
  /**
   * Read on every get(), so each view model gets whatever this provider returns at that moment.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public FamilyHomePageViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public FamilyHomePageViewModel get() {
    FamilyHomePageViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static FamilyHomePageViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new FamilyHomePageViewModel_Factory(errorManagerProvider);
  }

  /**
   * Plain construction with no injection; callers of this method alone get a view model without an
   * ErrorManager.
   */
  public static FamilyHomePageViewModel newInstance() {
    return new FamilyHomePageViewModel();
  }
}
