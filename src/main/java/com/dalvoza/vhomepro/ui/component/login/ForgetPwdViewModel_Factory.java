/*
 * Produces ForgetPwdViewModel instances: get() constructs one with no arguments and then sets its
 * ErrorManager through BaseViewModel_MembersInjector, drawing a value from the provider each time.
 */
package com.dalvoza.vhomepro.ui.component.login;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdViewModel_Factory implements Factory<ForgetPwdViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ForgetPwdViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ForgetPwdViewModel get() {
    ForgetPwdViewModel instance = newInstance();
    // Has to follow construction since the constructor takes no ErrorManager; newInstance() alone
    // skips it.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static ForgetPwdViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new ForgetPwdViewModel_Factory(errorManagerProvider);
  }

  public static ForgetPwdViewModel newInstance() {
    return new ForgetPwdViewModel();
  }
}
