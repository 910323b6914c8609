/*
 * Lists the screen-level injection entry points, one per activity, fragment or dialog. Each call
 * supplies the given instance with a presenter, which UiComponentImpl builds from the application
 * component's repository and an ActivityModule.
 */
package com.dorsato.iptv.component;

import com.dorsato.iptv.ui.aleart.AlertsActivity;
import com.dorsato.iptv.ui.daily.DailyActivity;
import com.dorsato.iptv.ui.detail.DetailFragment;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.dialog.update.UpdateDialog;
import com.dorsato.iptv.ui.feature.FeatureActivity;
import com.dorsato.iptv.ui.fragement_demo.DemoFragment;
import com.dorsato.iptv.ui.hourly.HourlyActivity;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.ui.notification.NotiAcitivity;
import com.dorsato.iptv.ui.setting.MainSettingActivity;
import com.dorsato.iptv.ui.splash.SplashActivity;
import com.dorsato.iptv.ui.units.UnitsActivity;

/**
 * Unlike AppComponent, this interface carries no scope annotation, and UiComponentImpl builds a
 * fresh presenter on every inject call instead of reusing one.
 */
public interface UiComponent {

    /**
     * Every method returns void, and the argument is filled in place, so the caller keeps using
     * its own reference afterwards.
     */
    void injectDetailFragment(DetailFragment fragment);
    void injectUpdateDialog(UpdateDialog dialog);
    void injectNotiActivity(NotiAcitivity acitivity);
    void injectHourlyActivity(HourlyActivity activity);
    void injectMainSettingActivity(MainSettingActivity activity);
    void injectSplashActivity(SplashActivity activity);
    void injectAlertsActivity(AlertsActivity activity);
    void injectDailyActivity(DailyActivity activity);
    void injectFeatureActivity(FeatureActivity activity);
    void injectMainActivity(MainActivity activity);
    void injectUnitsActivity(UnitsActivity activity);
    void injectLanguageDialog(LanguageDialog dialog);
    void injectDemoFragment(DemoFragment kienthucFragment);
}
