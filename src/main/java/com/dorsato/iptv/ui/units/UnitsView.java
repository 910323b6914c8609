/*
 * Calls the presenter makes on the units screen: show five unit values, then close once they are
 * saved.
 */
package com.dorsato.iptv.ui.units;

import com.dorsato.iptv.ui.base.MvpView;

//  all methods that passed from presenter to activity in the units page
public interface UnitsView extends MvpView {
    void showUnits(boolean isCDegree, boolean is12H, boolean isKm, int speed, int pressure);

    void closeScreen();
}
