/*
 * Registers SceneDeviceViewModel for Hilt's view-model lookup: BindsModule puts the instance into
 * the HiltViewModelMap multibound map keyed by its fully qualified class name, and KeyModule adds
 * that same name to the key set.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneDeviceViewModel_HiltModules {
  private SceneDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SceneDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key in BindsModule, so both entries name one view
     * model.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel";
    }
  }
}
