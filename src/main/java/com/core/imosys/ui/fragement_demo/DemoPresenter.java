/*
 * Presenter type for the demo fragment that adds nothing beyond Presenter.
 */
package com.core.imosys.ui.fragement_demo;

import app.ui.base.Presenter;

public interface DemoPresenter<V extends Object> extends Presenter {
}
