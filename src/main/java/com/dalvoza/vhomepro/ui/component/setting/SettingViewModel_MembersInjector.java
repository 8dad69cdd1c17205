/*
 * Sets the error manager on a SettingViewModel that already exists, by reusing the base view
 * model's injectErrorManager with a value taken from the stored provider on each injectMembers
 * call.
 */
package com.dalvoza.vhomepro.ui.component.setting;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SettingViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SettingViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // This is the same assignment the factory's get performs, so a view model gets its error
    // manager whichever way it is built.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
