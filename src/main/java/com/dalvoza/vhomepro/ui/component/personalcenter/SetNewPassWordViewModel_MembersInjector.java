/*
 * Supplies the ErrorManager to an existing SetNewPassWordViewModel instead of building a new one.
 * injectMembers gives the instance and a value from the provider to BaseViewModel_MembersInjector.
 * This is the same step SetNewPassWordViewModel_Factory.get() performs after construction, so
 * instances from either path have the field set the same way.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNewPassWordViewModel_MembersInjector implements MembersInjector<SetNewPassWordViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SetNewPassWordViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SetNewPassWordViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SetNewPassWordViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SetNewPassWordViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
