/*
 * ActivityC implements this, so each activity component can inject a MainActivity.
 */
package com.dalvoza.vhomepro;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
