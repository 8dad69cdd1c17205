/*
 * Supplies SetPassWordViewModel's key string as a Dagger Factory by delegating to
 * KeyModule.provide. InstanceHolder creates one factory lazily on first access, so create() hands
 * back that same shared object on every call.
 */
package com.dalvoza.vhomepro.ui.component.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPassWordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetPassWordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide yields null instead of returning it.
    return Preconditions.checkNotNullFromProvides(SetPassWordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetPassWordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPassWordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
