/*
 * Produces FamilyIndexViewModel objects for Dagger: newInstance() calls the no-argument
 * constructor, and get() then sets the ErrorManager through BaseViewModel_MembersInjector. The
 * ErrorManager is set only after construction, so it is not yet available inside the constructor.
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyIndexViewModel_Factory implements Factory<FamilyIndexViewModel> {
  /**
   * One value is pulled from this provider on each get() call.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public FamilyIndexViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public FamilyIndexViewModel get() {
    FamilyIndexViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static FamilyIndexViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new FamilyIndexViewModel_Factory(errorManagerProvider);
  }

  /**
   * Skips injection entirely; only get() adds the ErrorManager.
   */
  public static FamilyIndexViewModel newInstance() {
    return new FamilyIndexViewModel();
  }
}
