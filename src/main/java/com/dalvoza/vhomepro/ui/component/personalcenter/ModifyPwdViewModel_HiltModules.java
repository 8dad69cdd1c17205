/*
 * Registers ModifyPwdViewModel with Hilt's ViewModel lookup, keyed by its fully qualified class
 * name. BindsModule adds the instance to the map marked @HiltViewModelMap under that string key.
 * KeyModule adds the same string to the matching key set. If the class is renamed or moved, both
 * literals must change together so the map key and the key-set entry stay identical.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ModifyPwdViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * nested modules.
   */
  private ModifyPwdViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.personalcenter.ModifyPwdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ModifyPwdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalvoza.vhomepro.ui.component.personalcenter.ModifyPwdViewModel";
    }
  }
}
