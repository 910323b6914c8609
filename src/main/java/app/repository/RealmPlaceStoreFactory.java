/*
 * Dagger factory whose get() builds a new RealmPlaceStore from the Context that contextProvider
 * returns. The static create method wraps a provider into a factory.
 */
package app.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmPlaceStoreFactory implements Factory<RealmPlaceStore> {
  private final Provider<Context> contextProvider;

  public RealmPlaceStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public RealmPlaceStore get() {
    return new RealmPlaceStore(
        contextProvider.get());
  }

  public static RealmPlaceStoreFactory create(Provider<Context> contextProvider) {
    return new RealmPlaceStoreFactory(contextProvider);
  }
}
