/*
 * Injects members into an existing SceneViewModel: each injectMembers() call gets an ErrorManager
 * from the provider and delegates the assignment to BaseViewModel_MembersInjector; create() builds
 * the injector from a provider.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneViewModel_MembersInjector implements MembersInjector<SceneViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SceneViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SceneViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SceneViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SceneViewModel instance) {
    // Only the error manager is set here.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
