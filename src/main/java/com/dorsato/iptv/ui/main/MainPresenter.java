/*
 * Presenter contract for the main screen: restoring, adding and removing saved locations, opening
 * the place picker, loading remote config and filling the drawer list.
 */
package com.dorsato.iptv.ui.main;

import com.google.android.libraries.places.api.model.Place;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

public interface MainPresenter<V extends MainView> extends MvpPresenter<V> {

    void restoreLocations();

    void removeLocation(LocationWeatherMapping locationWeatherMapping, int position);

    void requestPlacePicker();

    void addPlace(Place place);

    void initRemoteConfig();

    void setupLocations(BaseActivity context);
}
