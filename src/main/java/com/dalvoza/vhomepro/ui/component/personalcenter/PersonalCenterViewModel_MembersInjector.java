/*
 * Injects the ErrorManager into a PersonalCenterViewModel that was created elsewhere.
 * injectMembers passes the instance and a value fetched from the provider to
 * BaseViewModel_MembersInjector. This matches the step PersonalCenterViewModel_Factory.get()
 * performs after calling the constructor, so an instance ends up with the field set whichever path
 * it comes through.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterViewModel_MembersInjector implements MembersInjector<PersonalCenterViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public PersonalCenterViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PersonalCenterViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new PersonalCenterViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(PersonalCenterViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
