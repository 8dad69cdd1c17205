/*
 * Exposes KeyModule's key string as a Factory; create() hands out one shared instance held in
 * InstanceHolder, and provide() runs the value through Dagger's check that a @Provides method did
 * not return null.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneDeviceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final SceneDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
