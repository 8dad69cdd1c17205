/*
 * Supplies FamilyMemberDetailViewModel instances to Dagger. get() calls newInstance(), which uses
 * the no-argument constructor, and only then sets the ErrorManager via
 * BaseViewModel_MembersInjector. Anything the constructor does therefore happens before an
 * ErrorManager is present; whether instances share one depends on the provider's scope.
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyMemberDetailViewModel_Factory implements Factory<FamilyMemberDetailViewModel> {
  /**
   * Consulted once per get() call.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public FamilyMemberDetailViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public FamilyMemberDetailViewModel get() {
    FamilyMemberDetailViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public static FamilyMemberDetailViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider) {
    return new FamilyMemberDetailViewModel_Factory(errorManagerProvider);
  }

  public static FamilyMemberDetailViewModel newInstance() {
    return new FamilyMemberDetailViewModel();
  }
}
