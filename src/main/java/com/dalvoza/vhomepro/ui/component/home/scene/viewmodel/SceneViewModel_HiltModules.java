/*
 * Registers SceneViewModel with Hilt: BindsModule binds it into the HiltViewModelMap map under its
 * fully qualified class name, while KeyModule contributes the same name to the view-model key set.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneViewModel_HiltModules {
  private SceneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SceneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneViewModel";
    }
  }
}
