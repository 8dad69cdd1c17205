/*
 * Makes ForgetPwdViewModel findable by Hilt: BindsModule adds it to the HiltViewModelMap map keyed
 * by its fully qualified class name, and KeyModule adds that name to the key set.
 */
package com.dalvoza.vhomepro.ui.component.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgetPwdViewModel_HiltModules {
  private ForgetPwdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalvoza.vhomepro.ui.component.login.ForgetPwdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ForgetPwdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalvoza.vhomepro.ui.component.login.ForgetPwdViewModel";
    }
  }
}
