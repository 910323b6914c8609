/*
 * Calls the notification screen makes on its presenter: load the saved state, react to both
 * switches, and open the time picker.
 */
package com.core.imosys.ui.notification;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

public interface NotiPresenterContract<V extends NotiView> extends Presenter<V> {
    void setActivity(BaseActivity activity);

    void setDaily(boolean b);

    void setOnGo(boolean b);

    void showTimePicker(BaseActivity baseActivity);
}
