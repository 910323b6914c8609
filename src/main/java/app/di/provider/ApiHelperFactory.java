/*
 * Produces the ApiHelper network interface by taking a Retrofit from its provider and handing it
 * to AppModule.provideApiHelper. The factory stores no result, so each get() resolves a Retrofit
 * and asks Retrofit for a new ApiHelper proxy.
 */
package app.di.provider;

import com.core.imosys.data.network.ApiHelper;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiHelperFactory implements Factory<ApiHelper> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiHelperFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiHelper get() {
        // The Retrofit is resolved at get() time rather than at construction.
        return provideApiHelper(module, retrofitProvider.get());
    }

    public static ApiHelperFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiHelperFactory(module, retrofitProvider);
    }

    public static ApiHelper provideApiHelper(AppModule instance, Retrofit retrofit) {
        ApiHelper helper = instance.provideApiHelper(retrofit);
        // A null from the module raises NullPointerException with this message instead of reaching
        // the classes that depend on ApiHelper.
        return Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }
}
