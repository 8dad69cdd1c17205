/*
 * Hands MineViewModel's key string to Dagger by delegating to KeyModule.provide() and rejecting a
 * null result through Preconditions. The factory has no state, so create() returns one shared
 * instance.
 */
package com.dalvoza.vhomepro.ui.component.home.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised on the first create() call, so class-loading rules give lazy creation of the
   * single instance.
   */
  private static final class InstanceHolder {
    private static final MineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
