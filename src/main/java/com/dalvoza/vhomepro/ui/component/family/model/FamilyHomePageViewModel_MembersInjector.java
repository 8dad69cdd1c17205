/*
 * Injects the ErrorManager into a FamilyHomePageViewModel that has already been constructed. It
 * does this by reading the stored provider and delegating to BaseViewModel_MembersInjector, which
 * is also what the factory's get() does after newInstance().
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyHomePageViewModel_MembersInjector implements MembersInjector<FamilyHomePageViewModel> {
  /**
   * Held for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public FamilyHomePageViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<FamilyHomePageViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new FamilyHomePageViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(FamilyHomePageViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
