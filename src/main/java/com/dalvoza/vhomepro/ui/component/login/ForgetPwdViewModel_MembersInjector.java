/*
 * Sets the injected members of an existing ForgetPwdViewModel: injectMembers() fetches an
 * ErrorManager from the provider on every call and hands it to BaseViewModel_MembersInjector.
 */
package com.dalvoza.vhomepro.ui.component.login;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdViewModel_MembersInjector implements MembersInjector<ForgetPwdViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ForgetPwdViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ForgetPwdViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new ForgetPwdViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(ForgetPwdViewModel instance) {
    // The error manager is the only member this injector sets.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
