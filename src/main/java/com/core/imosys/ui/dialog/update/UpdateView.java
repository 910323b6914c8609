package com.core.imosys.ui.dialog.update;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.base.AdView2;

public interface UpdateView extends AdView2 {

    RadioButton getRd30();

    RadioButton getRd1h();

    RadioButton getRd2h();

    RadioButton getRd3h();

    RadioGroup getRadioGroup();

    /**
     * Called right after a frequency is saved.
     */
    void closeScreen();
}
