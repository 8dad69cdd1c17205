/*
 * Adds MineViewModel to Hilt's view model registry through two modules. BindsModule inserts it
 * into the HiltViewModelMap-qualified ViewModel map under its fully qualified class name.
 * KeyModule supplies that same string to the key set, so the two literals have to match character
 * for character.
 */
package com.dalvoza.vhomepro.ui.component.home.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MineViewModel_HiltModules {
  /**
   * Non-instantiable holder for the nested modules.
   */
  private MineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.home.mine.MineViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey value on the binding above.
      return "com.dalvoza.vhomepro.ui.component.home.mine.MineViewModel";
    }
  }
}
