package com.dalvoza.vhomepro.ui.component.splash;

/**
 * Generated entry point for Hilt components in {@link SplashActivity}.
 */
public interface SplashActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject the activity's fields during its creation.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
