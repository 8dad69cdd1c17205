/*
 * Registers DeviceDetailModel with Hilt's view-model support. BindsModule adds the model to the
 * ViewModel map under its fully qualified class name. KeyModule contributes that same string to
 * the key set. The private constructors keep these holders from being instantiated.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("ALL")
public final class DeviceDetailModel_HiltModules {
  private DeviceDetailModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceDetailModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel";
    }
  }
}
