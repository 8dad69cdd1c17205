/*
 * Registers RegisterViewModel for Hilt's ViewModel lookup. The @Binds method puts the injected
 * instance into a string-keyed ViewModel map, while KeyModule's @Provides method adds the same
 * class-name key to the HiltViewModelMap key set.
 */
package com.dalvoza.vhomepro.ui.component.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.register.RegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey on binds, so the map entry and the key-set entry share one
      // key.
      return "com.dalvoza.vhomepro.ui.component.register.RegisterViewModel";
    }
  }
}
