/*
 * Declares a method that injects dependencies into a FamilyIndexPageActivity instance.
 */
package com.dalvoza.vhomepro.ui.component.family.activities;

public interface FamilyIndexPageActivity_GeneratedInjector {
  void injectFamilyIndexPageActivity(FamilyIndexPageActivity familyIndexPageActivity);
}
