/*
 * Declares the method a component implements to inject ForgetPwdActivity's fields.
 */
package com.dalvoza.vhomepro.ui.component.login;

public interface ForgetPwdActivity_GeneratedInjector {
  void injectForgetPwdActivity(ForgetPwdActivity forgetPwdActivity);
}
