/*
 * Declares a method that injects dependencies into an AddFamilyMemberActivity instance.
 */
package com.dalvoza.vhomepro.ui.component.family.activities;

public interface AddFamilyMemberActivity_GeneratedInjector {
  void injectAddFamilyMemberActivity(AddFamilyMemberActivity addFamilyMemberActivity);
}
