/*
 * Supplies KeyModule's view-model key string through Dagger. create returns one shared instance,
 * built on first use through InstanceHolder. provide passes the key through Dagger's non-null
 * check, which throws if the provides method returned null.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDetailModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceDetailModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeviceDetailModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeviceDetailModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceDetailModel_HiltModules_KeyModule_ProvideFactory();
  }
}
