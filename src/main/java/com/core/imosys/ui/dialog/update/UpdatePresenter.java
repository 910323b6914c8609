/*
 * Presenter contract for the update dialog: show the stored interval, then save a new one.
 */
package com.core.imosys.ui.dialog.update;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

public interface UpdatePresenter<V extends UpdateView> extends Presenter<V> {
    void loadCurrentFrequency(BaseActivity view);

    void setFrequency(int freq);
}
