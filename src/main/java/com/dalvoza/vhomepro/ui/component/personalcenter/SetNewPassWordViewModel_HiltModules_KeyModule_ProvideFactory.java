/*
 * Provides KeyModule's key string to Dagger as a Factory<String>. create() returns a single shared
 * instance that InstanceHolder initialises lazily on first access. Both get() and provide() pass
 * the module's string through checkNotNullFromProvides, which raises an error if a @Provides
 * method hands back null.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetNewPassWordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetNewPassWordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetNewPassWordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetNewPassWordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetNewPassWordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
