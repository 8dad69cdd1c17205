/*
 * Sets the ErrorManager on an AddFamilyMemberViewModel that already exists, using the same call
 * that the matching factory's get() makes after construction. Each injectMembers call takes one
 * value from the stored provider and passes it to BaseViewModel_MembersInjector.
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyMemberViewModel_MembersInjector implements MembersInjector<AddFamilyMemberViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public AddFamilyMemberViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<AddFamilyMemberViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new AddFamilyMemberViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(AddFamilyMemberViewModel instance) {
    // A second call on the same instance passes it another value from the provider.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
