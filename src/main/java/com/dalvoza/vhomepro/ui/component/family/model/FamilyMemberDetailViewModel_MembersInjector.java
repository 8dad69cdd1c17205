/*
 * Performs ErrorManager injection on a FamilyMemberDetailViewModel that already exists.
 * injectMembers reads one value from the stored provider and passes it to
 * BaseViewModel_MembersInjector, matching the post-construction step in the factory's get().
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyMemberDetailViewModel_MembersInjector implements MembersInjector<FamilyMemberDetailViewModel> {
  /**
   * Kept for the injector's lifetime; get() is invoked on it each time members are injected.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public FamilyMemberDetailViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<FamilyMemberDetailViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new FamilyMemberDetailViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(FamilyMemberDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
