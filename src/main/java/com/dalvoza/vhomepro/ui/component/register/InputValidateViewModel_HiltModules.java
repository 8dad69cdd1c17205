/*
 * Registers InputValidateViewModel for Hilt's ViewModel lookup in two parts. BindsModule places
 * the injected instance into a ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to the HiltViewModelMap key set.
 */
package com.dalvoza.vhomepro.ui.component.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputValidateViewModel_HiltModules {
  private InputValidateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.register.InputValidateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InputValidateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey on binds, so that both entries carry the same key.
      return "com.dalvoza.vhomepro.ui.component.register.InputValidateViewModel";
    }
  }
}
