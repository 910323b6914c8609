/*
 * View contract for the update dialog: it exposes the four frequency buttons and their group to
 * the presenter, and a way to close the screen.
 */
package com.core.imosys.ui.dialog.update;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.base.MvpView;

public interface UpdateView extends MvpView {

    RadioButton getRd30();

    RadioButton getRd1h();

    RadioButton getRd2h();

    RadioButton getRd3h();

    RadioGroup getRadioGroup();

    void closeScreen();
}
