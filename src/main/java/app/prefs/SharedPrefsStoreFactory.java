package app.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsStoreFactory implements Factory<SharedPrefsStore> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SharedPrefsStoreFactory(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  /**
   * Each call constructs a new SharedPrefsStore from fresh provider values, so single-instance
   * scoping must come from the caller, not from this factory.
   */
  @Override public SharedPrefsStore get() {
    return new SharedPrefsStore(
        contextProvider.get(), nameProvider.get());
  }

  public static SharedPrefsStoreFactory create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPrefsStoreFactory(contextProvider, nameProvider);
  }
}
