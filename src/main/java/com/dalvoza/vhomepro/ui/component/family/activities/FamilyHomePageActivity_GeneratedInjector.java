/*
 * Declares a method that injects dependencies into a FamilyHomePageActivity instance.
 */
package com.dalvoza.vhomepro.ui.component.family.activities;

public interface FamilyHomePageActivity_GeneratedInjector {
  void injectFamilyHomePageActivity(FamilyHomePageActivity familyHomePageActivity);
}
