/*
 * Registers SetNewPassWordViewModel with Hilt's ViewModel lookup under its fully qualified class
 * name. BindsModule puts the instance into the @HiltViewModelMap map with that string as its key.
 * KeyModule adds the same string to the key set. The key is written as a literal in two places, so
 * renaming or moving the class requires updating both so they stay identical.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetNewPassWordViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the class exists only to hold the nested
   * modules.
   */
  private SetNewPassWordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.personalcenter.SetNewPassWordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SetNewPassWordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalvoza.vhomepro.ui.component.personalcenter.SetNewPassWordViewModel";
    }
  }
}
