package com.dalvoza.vhomepro.ui.component.setting;

/**
 * Generated entry point for Hilt components in {@link SettingActivity}.
 */
public interface SettingActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject the activity's fields; the activity must be annotated for Hilt to be
   * generated.
   */
  void injectSettingActivity(SettingActivity settingActivity);
}
