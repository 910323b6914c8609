/*
 * Supplies the WeatherRepository by taking a WeatherRepositoryImpl from its provider and passing
 * it through AppModule.provideDataStore. The module's @Singleton mark is not enforced by this
 * class: each get() asks the provider again, so whether callers share one repository depends on
 * what that provider hands back.
 */
package app.di.provider;

import javax.inject.Provider;

import app.weather.data.WeatherRepository;
import app.weather.data.WeatherRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreFactory implements Factory<WeatherRepository> {
    private final AppModule module;
    private final Provider<WeatherRepositoryImpl> repositoryProvider;

    public DataStoreFactory(AppModule module, Provider<WeatherRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WeatherRepository get() {
        return provideDataStore(module, repositoryProvider.get());
    }

    public static DataStoreFactory create(AppModule module, Provider<WeatherRepositoryImpl> repositoryProvider) {
        return new DataStoreFactory(module, repositoryProvider);
    }

    public static WeatherRepository provideDataStore(AppModule instance, WeatherRepositoryImpl weatherRepository) {
        // The module's return value is dropped and the argument itself is null-checked; the two
        // are identical because provideDataStore returns its parameter.
        instance.provideDataStore(weatherRepository);
        return Preconditions.checkNotNull(weatherRepository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
