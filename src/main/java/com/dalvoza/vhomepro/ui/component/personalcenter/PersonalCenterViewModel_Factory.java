/*
 * Creates PersonalCenterViewModel objects for Dagger. get() builds one through newInstance() with
 * the no-argument constructor, then assigns the base class's ErrorManager via
 * BaseViewModel_MembersInjector from the stored provider. create() wraps a provider in a new
 * factory. Calling newInstance() directly gives an object with its ErrorManager still unset.
 */
package com.dalvoza.vhomepro.ui.component.personalcenter;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalCenterViewModel_Factory implements Factory<PersonalCenterViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public PersonalCenterViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public PersonalCenterViewModel get() {
    PersonalCenterViewModel instance = newInstance();
    // This runs after construction, so the ErrorManager is not available inside the
    // PersonalCenterViewModel constructor.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static PersonalCenterViewModel_Factory create(
      Provider<ErrorManager> errorManagerProvider) {
    return new PersonalCenterViewModel_Factory(errorManagerProvider);
  }

  public static PersonalCenterViewModel newInstance() {
    return new PersonalCenterViewModel();
  }
}
