/*
 * Produces SetNewPassWordViewModel objects for Dagger. get() first constructs one through
 * newInstance(), then fills in the base class's ErrorManager by way of
 * BaseViewModel_MembersInjector, taking the value from the kept provider. create() wraps a
 * provider in a new factory. newInstance() by itself returns an object without its ErrorManager
 * assigned.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNewPassWordViewModel_Factory implements Factory<SetNewPassWordViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SetNewPassWordViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SetNewPassWordViewModel get() {
    SetNewPassWordViewModel instance = newInstance();
    // The ErrorManager is assigned only after construction, so the SetNewPassWordViewModel
    // constructor must not depend on it.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SetNewPassWordViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SetNewPassWordViewModel_Factory(errorManagerProvider);
  }

  public static SetNewPassWordViewModel newInstance() {
    return new SetNewPassWordViewModel();
  }
}
