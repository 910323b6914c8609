/*
 * Presenter contract for the update dialog: preselect the stored interval and store a new one in
 * minutes.
 */
package com.dorsato.iptv.ui.dialog.update;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

public interface UpdateDialogPresenter<V extends UpdateDialogView>  extends MvpPresenter<V> {
    void showSavedFrequency(BaseActivity activity);
    void setUpdateFrequency(int minute);

}
