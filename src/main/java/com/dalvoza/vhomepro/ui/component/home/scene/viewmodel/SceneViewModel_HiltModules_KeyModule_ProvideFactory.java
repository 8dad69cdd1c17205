/*
 * Wraps KeyModule.provide() as a Factory for the key string; create() returns a single lazily
 * created instance from InstanceHolder, and provide() rejects a null result through Dagger's
 * Preconditions.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final SceneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
