/*
 * Contract the update presenter uses: it checks buttons by reading their ids through these getters
 * and closes the dialog after saving.
 */
package com.dorsato.iptv.ui.dialog.update;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorsato.iptv.ui.base.MvpView;

public interface UpdateDialogView extends MvpView {

    void closeDialog();
    RadioGroup getRadioGroup();
    RadioButton getRadio1hButton();
    RadioButton getRadio2hButton();
    RadioButton getRadio3hButton();
    RadioButton getRadio30Button();
}
