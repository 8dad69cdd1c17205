/*
 * Creates SceneDeviceViewModel instances for Dagger: get() builds one with the no-argument
 * constructor, then sets its ErrorManager through BaseViewModel_MembersInjector using a value
 * drawn from the stored provider on every call.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.viewmodel;

import com.dalvoza.vhomepro.ui.base.BaseViewModel_MembersInjector;
import com.dalvoza.vhomepro.usecase.errors.ErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDeviceViewModel_Factory implements Factory<SceneDeviceViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SceneDeviceViewModel_Factory(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SceneDeviceViewModel get() {
    SceneDeviceViewModel instance = newInstance();
    // Injection has to come after construction because the constructor takes no arguments; calling
    // newInstance() alone skips this step.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SceneDeviceViewModel_Factory create(Provider<ErrorManager> errorManagerProvider) {
    return new SceneDeviceViewModel_Factory(errorManagerProvider);
  }

  public static SceneDeviceViewModel newInstance() {
    return new SceneDeviceViewModel();
  }
}
