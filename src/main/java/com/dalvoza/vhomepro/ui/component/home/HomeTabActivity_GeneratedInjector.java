/*
 * Declares one method that receives a HomeTabActivity to inject into and returns nothing.
 */
package com.dalvoza.vhomepro.ui.component.home;

public interface HomeTabActivity_GeneratedInjector {
  void injectHomeTabActivity(HomeTabActivity homeTabActivity);
}
