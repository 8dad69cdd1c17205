/*
 * Supplies ErrorManager objects for Dagger through constructor injection. get asks the stored
 * provider for an ErrorMapper and hands it to newInstance, which calls the constructor directly.
 */
package com.dalvoza.vhomepro.usecase.errors;

import com.dalvoza.vhomepro.data.error.mapper.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorManager_Factory implements Factory<ErrorManager> {
  private final Provider<ErrorMapper> errorMapperProvider;

  public ErrorManager_Factory(Provider<ErrorMapper> errorMapperProvider) {
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ErrorManager get() {
    // The provider given to create decides whether the mapper is new or shared.
    return newInstance(errorMapperProvider.get());
  }

  public static ErrorManager_Factory create(Provider<ErrorMapper> errorMapperProvider) {
    return new ErrorManager_Factory(errorMapperProvider);
  }

  public static ErrorManager newInstance(ErrorMapper errorMapper) {
    return new ErrorManager(errorMapper);
  }
}
