/*
 * Registers SetPassWordViewModel with Hilt's ViewModel lookup. BindsModule maps the injected
 * instance under its fully qualified class name in a ViewModel map, and KeyModule contributes that
 * identical name to the HiltViewModelMap key set.
 */
package com.dalvoza.vhomepro.ui.component.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetPassWordViewModel_HiltModules {
  private SetPassWordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.register.SetPassWordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SetPassWordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds character for character, so both entries refer to the
      // same key.
      return "com.dalvoza.vhomepro.ui.component.register.SetPassWordViewModel";
    }
  }
}
