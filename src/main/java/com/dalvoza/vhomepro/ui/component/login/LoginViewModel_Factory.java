/*
 * Creates LoginViewModel instances: get() calls the no-argument constructor, then sets the
 * ErrorManager through BaseViewModel_MembersInjector with a value fetched from the provider on
 * each call.
 */
package com.dalvoza.vhomepro.ui.component.login;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public LoginViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance();
    // Comes after construction because the constructor takes no arguments; newInstance() on its
    // own omits it.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new LoginViewModel_Factory(errorManagerProvider);
  }

  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }
}
