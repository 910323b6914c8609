/*
 * Builds ApiServiceImpl instances for dagger. create wraps two providers, and get pulls a Context
 * and a preference file name from them at call time and passes both to the constructor.
 */
package com.dorsato.iptv.repository.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the prefName argument, which names the SharedPreferences file that ApiServiceImpl
   * opens.
   */
  private final Provider<String> nameProvider;

  public ApiServiceImpl_Factory(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  /**
   * Each call constructs a new ApiServiceImpl from fresh provider values, so single-instance
   * scoping must come from the caller, not from this factory.
   */
  @Override public ApiServiceImpl get() {
    return new ApiServiceImpl(
        contextProvider.get(), nameProvider.get());
  }

  public static ApiServiceImpl_Factory create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new ApiServiceImpl_Factory(contextProvider, nameProvider);
  }
}
