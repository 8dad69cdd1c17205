/*
 * Declares the method Hilt calls to inject dependencies into a PersonalCenterActivity.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

public interface PersonalCenterActivity_GeneratedInjector {
  void injectPersonalCenterActivity(PersonalCenterActivity personalCenterActivity);
}
