/*
 * Sets the ErrorManager on a ModifyPwdViewModel that already exists, rather than constructing one.
 * injectMembers hands the instance and a value taken from the provider to
 * BaseViewModel_MembersInjector. This is the same step that ModifyPwdViewModel_Factory.get()
 * performs right after construction, so both paths leave the field set the same way.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdViewModel_MembersInjector implements MembersInjector<ModifyPwdViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ModifyPwdViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ModifyPwdViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new ModifyPwdViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(ModifyPwdViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
