/*
 * Builds SettingViewModel objects for Dagger. get creates one with the no-argument constructor,
 * then sets its error manager through the base view model's injector, taking a value from the
 * stored provider on each call.
 */
package com.dalvoza.vhomepro.ui.component.setting;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SettingViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SettingViewModel get() {
    SettingViewModel instance = newInstance();
    // The error manager is assigned after construction, so it is only present once get returns.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SettingViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new SettingViewModel_Factory(errorManagerProvider);
  }

  public static SettingViewModel newInstance() {
    return new SettingViewModel();
  }
}
