package com.dalvoza.vhomepro.ui.component.splash;

/**
 * Generated entry point for Hilt components in {@link LoginOrRegisterActivity}.
 */
public interface LoginOrRegisterActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject the activity's fields during its creation.
   */
  void injectLoginOrRegisterActivity(LoginOrRegisterActivity loginOrRegisterActivity);
}
