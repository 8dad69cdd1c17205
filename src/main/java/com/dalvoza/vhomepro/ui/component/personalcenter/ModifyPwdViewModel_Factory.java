/*
 * Builds ModifyPwdViewModel instances for Dagger. get() calls the no-argument constructor through
 * newInstance(), then sets the ErrorManager inherited from the base ViewModel by way of
 * BaseViewModel_MembersInjector, using the held provider. create() wraps a provider in a new
 * factory. newInstance() alone returns an instance whose ErrorManager is not yet set.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPwdViewModel_Factory implements Factory<ModifyPwdViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ModifyPwdViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ModifyPwdViewModel get() {
    ModifyPwdViewModel instance = newInstance();
    // The ErrorManager is set only after the constructor returns, so code in the constructor
    // cannot rely on it.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static ModifyPwdViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new ModifyPwdViewModel_Factory(errorManagerProvider);
  }

  public static ModifyPwdViewModel newInstance() {
    return new ModifyPwdViewModel();
  }
}
