/*
 * Supplies SceneViewModel instances: get() calls the no-argument constructor via newInstance(),
 * then injects an ErrorManager taken fresh from the provider, so each call yields a new view model
 * with its error manager set.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneViewModel_Factory implements Factory<SceneViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SceneViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SceneViewModel get() {
    SceneViewModel instance = newInstance();
    // Done after construction since the constructor cannot take the ErrorManager; newInstance() by
    // itself leaves this out.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SceneViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new SceneViewModel_Factory(errorManagerProvider);
  }

  public static SceneViewModel newInstance() {
    return new SceneViewModel();
  }
}
