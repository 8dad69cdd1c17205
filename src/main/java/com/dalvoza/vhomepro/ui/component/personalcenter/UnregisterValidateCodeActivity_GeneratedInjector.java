/*
 * Declares the method Hilt calls to inject dependencies into an UnregisterValidateCodeActivity.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

public interface UnregisterValidateCodeActivity_GeneratedInjector {
  void injectUnregisterValidateCodeActivity(
      UnregisterValidateCodeActivity unregisterValidateCodeActivity);
}
