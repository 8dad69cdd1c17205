/*
 * Builds an AddFamilyMemberViewModel for Dagger in two steps: get() constructs it with the
 * no-argument constructor, then sets its ErrorManager through BaseViewModel_MembersInjector. The
 * constructor runs before that value is set, so the ErrorManager cannot be used during
 * construction.
 */
package com.dalvoza.vhomepro.ui.component.family.model;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyMemberViewModel_Factory implements Factory<AddFamilyMemberViewModel> {
  /**
   * Queried once per get() call; whether each view model shares one ErrorManager depends on how
   * this provider is scoped.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public AddFamilyMemberViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public AddFamilyMemberViewModel get() {
    AddFamilyMemberViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the provider without reading it yet.
   */
  public static AddFamilyMemberViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider) {
    return new AddFamilyMemberViewModel_Factory(errorManagerProvider);
  }

  public static AddFamilyMemberViewModel newInstance() {
    return new AddFamilyMemberViewModel();
  }
}
