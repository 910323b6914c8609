/*
 * Supplies WeatherRepositoryImpl to the dependency graph as a Dagger factory. It keeps four
 * providers, and each time an instance is requested it asks every provider for its current value
 * and passes the results to the repository constructor.
 */
package app.weather.data;

import android.content.Context;

import com.dorsato.iptv.repository.local.ApiService;
import app.repository.PlaceStore;

import com.core.imosys.data.network.ApiHelper;

import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<WeatherRepositoryImpl> {
	private final Provider<Context> contextProvider;
	private final Provider<ApiService> localSourceProvider;
	private final Provider<ApiHelper> apiHelperProvider;
	private final Provider<PlaceStore> prefsProvider;
	
	public RepositoryFactory(Provider<Context> contextProvider, Provider<ApiService> localSourceProvider, Provider<ApiHelper> apiHelperProvider, Provider<PlaceStore> prefsProvider) {
		this.contextProvider = contextProvider;
		this.localSourceProvider = localSourceProvider;
		this.apiHelperProvider = apiHelperProvider;
		this.prefsProvider = prefsProvider;
	}
	
	/**
	 * Takes the same arguments as the constructor. The providers are stored, not invoked, so
	 * nothing is resolved until get is called.
	 */
	public static RepositoryFactory create(Provider<Context> contextProvider, Provider<ApiService> localSourceProvider, Provider<ApiHelper> apiHelperProvider, Provider<PlaceStore> prefsProvider) {
		return new RepositoryFactory(contextProvider, localSourceProvider, apiHelperProvider, prefsProvider);
	}
	
	/**
	 * Builds a new instance on every call, with no caching. Arguments must stay in the
	 * constructor's order: context, local source, API helper, place store.
	 */
	@Override
	public WeatherRepositoryImpl get() {
		return new WeatherRepositoryImpl(contextProvider.get(), localSourceProvider.get(), apiHelperProvider.get(), prefsProvider.get());
	}
}
