/*
 * Supplies InputValidateViewModel's key string as a Dagger Factory by delegating to
 * KeyModule.provide. A single instance is built lazily the first time InstanceHolder is accessed,
 * so create() returns that same object on every call.
 */
package com.dalvoza.vhomepro.ui.component.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputValidateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputValidateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, rather than passing null into the key set.
    return Preconditions.checkNotNullFromProvides(InputValidateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InputValidateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputValidateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
