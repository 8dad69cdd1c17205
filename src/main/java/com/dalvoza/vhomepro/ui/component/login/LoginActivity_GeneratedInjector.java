/*
 * Declares the method a component implements to inject LoginActivity's fields.
 */
package com.dalvoza.vhomepro.ui.component.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
