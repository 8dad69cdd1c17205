/*
 * Registers MainViewModel through two Dagger modules. BindsModule places the view model into the
 * HiltViewModelMap-qualified map of ViewModel, keyed by its fully qualified class name. KeyModule
 * contributes the same name to the key set. The two strings must stay identical, or the key set
 * and the map will not refer to the same entry.
 */
package com.dalvoza.vhomepro.ui.component.home.main.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete type to ViewModel without any construction logic of its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.home.main.fragments.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey above exactly.
      return "com.dalvoza.vhomepro.ui.component.home.main.fragments.MainViewModel";
    }
  }
}
