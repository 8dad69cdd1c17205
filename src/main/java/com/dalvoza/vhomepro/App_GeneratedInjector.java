/*
 * SingletonC implements this, giving the root component a method that injects App.
 */
package com.dalvoza.vhomepro;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
