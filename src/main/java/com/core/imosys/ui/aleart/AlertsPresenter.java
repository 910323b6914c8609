/*
 * Marker presenter type for the alerts screen, adding nothing to Presenter.
 */
package com.core.imosys.ui.aleart;

import app.ui.base.Presenter;

public interface AlertsPresenter<V> extends Presenter {

}
