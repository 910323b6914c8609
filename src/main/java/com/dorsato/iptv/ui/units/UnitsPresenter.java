/*
 * Calls the units screen makes on its presenter: load the stored units for display, or save the
 * five values the user chose.
 */
package com.dorsato.iptv.ui.units;

import com.dorsato.iptv.ui.base.MvpPresenter;

//  all methods that passed from activity to presenter in the units page
public interface UnitsPresenter<V extends UnitsView> extends MvpPresenter<V> {
    void loadUnits();

    void saveUnits(boolean isCDegree, boolean is12H, boolean isKm, int speed, int pressure);
}
