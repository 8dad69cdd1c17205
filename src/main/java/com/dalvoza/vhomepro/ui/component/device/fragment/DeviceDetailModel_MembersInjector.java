/*
 * A members injector for DeviceDetailModel. Its one injected field is errorManager, inherited from
 * BaseViewModel. injectMembers asks the provider for a value on each call and passes it to
 * BaseViewModel_MembersInjector.injectErrorManager rather than setting the field itself.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDetailModel_MembersInjector implements MembersInjector<DeviceDetailModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public DeviceDetailModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<DeviceDetailModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new DeviceDetailModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(DeviceDetailModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
