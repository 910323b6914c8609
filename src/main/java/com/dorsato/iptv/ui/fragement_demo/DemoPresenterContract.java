/*
 * Marker type for the demo presenter; it adds nothing to MvpPresenter.
 */
package com.dorsato.iptv.ui.fragement_demo;

import com.dorsato.iptv.ui.base.MvpPresenter;

public interface DemoPresenterContract<V extends Object> extends MvpPresenter {
}
