/*
 * Declares the method Hilt calls to inject dependencies into a ModifyPwdActivity.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

public interface ModifyPwdActivity_GeneratedInjector {
  void injectModifyPwdActivity(ModifyPwdActivity modifyPwdActivity);
}
