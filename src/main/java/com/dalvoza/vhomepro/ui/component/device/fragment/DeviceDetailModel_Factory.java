/*
 * A Dagger factory for DeviceDetailModel. get builds the model through its no-argument
 * constructor, then fills the inherited errorManager field through BaseViewModel_MembersInjector
 * before returning it.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDetailModel_Factory implements Factory<DeviceDetailModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public DeviceDetailModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public DeviceDetailModel get() {
    DeviceDetailModel instance = newInstance();
    // Injection happens after construction, so the DeviceDetailModel constructor cannot use
    // errorManager; each get queries the provider again.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static DeviceDetailModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new DeviceDetailModel_Factory(errorManagerProvider);
  }

  public static DeviceDetailModel newInstance() {
    return new DeviceDetailModel();
  }
}
