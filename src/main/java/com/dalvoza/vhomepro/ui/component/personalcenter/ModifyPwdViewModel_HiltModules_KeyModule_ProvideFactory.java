/*
 * Exposes KeyModule's key string to Dagger as a Factory<String>. create() returns one shared
 * instance that InstanceHolder initialises on first access. Both get() and provide() pass the
 * module's string through checkNotNullFromProvides, which throws if a @Provides method yields
 * null.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModifyPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ModifyPwdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ModifyPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModifyPwdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
