/*
 * Assigns the ErrorManager on an existing FamilyIndexViewModel by pulling a value from the stored
 * provider and handing it to BaseViewModel_MembersInjector. This is the same step the matching
 * factory performs after it constructs an instance.
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyIndexViewModel_MembersInjector implements MembersInjector<FamilyIndexViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public FamilyIndexViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<FamilyIndexViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new FamilyIndexViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(FamilyIndexViewModel instance) {
    // The provider is read here, at injection time, not when the injector is created.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
