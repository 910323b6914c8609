/*
 * Presenter contract for the alerts screen; declares no members beyond those of MvpPresenter.
 */
package com.dorsato.iptv.ui.aleart;

import com.dorsato.iptv.ui.base.MvpPresenter;

public interface AlertsPresenter<V extends Object> extends MvpPresenter
{
}
