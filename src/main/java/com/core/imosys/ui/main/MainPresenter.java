/*
 * Operations the main screen's presenter offers: tying it to an activity, fetching remote config,
 * and adding, restoring or removing the locations shown as pager pages.
 */
package com.core.imosys.ui.main;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

import com.google.android.libraries.places.api.model.Place;

public interface MainPresenter<V extends MainView> extends Presenter<V> {
    void attachActivity(BaseActivity activity);
    void initRemoteConfig();
    void addPlace(Place place);

    void requestAddLocation();

    void restoreLocations();

    void removeLocation(LocationWeatherMapping location, int position);
}
