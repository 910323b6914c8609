/*
 * Settings-menu presenter contract; setActivity supplies the activity needed to read the language
 * list.
 */
package com.core.imosys.ui.setting;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

public interface SettingPresenter<V extends SettingView> extends Presenter<V> {
    void setActivity(BaseActivity activity);
}
