/*
 * Sets the injected members of a SceneDeviceViewModel that already exists: injectMembers() asks
 * the provider for an ErrorManager on each call and passes it to BaseViewModel_MembersInjector for
 * assignment.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDeviceViewModel_MembersInjector implements MembersInjector<SceneDeviceViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SceneDeviceViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SceneDeviceViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SceneDeviceViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SceneDeviceViewModel instance) {
    // The error manager is the only member this injector sets.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
