/*
 * Provides KeyModule's key string as a Factory; create() reuses one instance from InstanceHolder,
 * and provide() passes the value through Dagger's null check for @Provides methods.
 */
package com.dalvoza.vhomepro.ui.component.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgetPwdViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetPwdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
