package app.weather.data;

import android.content.Context;

import app.prefs.PrefsStore;
import app.repository.PlaceStore;

import com.core.imosys.data.network.ApiHelper;

import javax.inject.Provider;

/**
 * Provider-based factory for WeatherRepositoryImpl. No provider is resolved until get() runs.
 */
public final class RepositoryFactory implements c.a.b_2<WeatherRepositoryImpl> {
	private final Provider<Context> contextProvider;
	private final Provider<PrefsStore> locationSourceProvider;
	private final Provider<ApiHelper> apiHelperProvider;
	private final Provider<PlaceStore> prefsProvider;
	
	public RepositoryFactory(Provider<Context> contextProvider, Provider<PrefsStore> locationSourceProvider, Provider<ApiHelper> apiHelperProvider, Provider<PlaceStore> prefsProvider) {
		this.contextProvider = contextProvider;
		this.locationSourceProvider = locationSourceProvider;
		this.apiHelperProvider = apiHelperProvider;
		this.prefsProvider = prefsProvider;
	}
	
	public static RepositoryFactory create(Provider<Context> contextProvider, Provider<PrefsStore> locationSourceProvider, Provider<ApiHelper> apiHelperProvider, Provider<PlaceStore> prefsProvider) {
		return new RepositoryFactory(contextProvider, locationSourceProvider, apiHelperProvider, prefsProvider);
	}
	
	/**
	 * Builds a new instance on every call, with no caching. Arguments must stay in the
	 * constructor's order: context, location source, API helper, place store.
	 */
	@Override
	public WeatherRepositoryImpl get() {
		return new WeatherRepositoryImpl(contextProvider.get(), locationSourceProvider.get(), apiHelperProvider.get(), prefsProvider.get());
	}
}
