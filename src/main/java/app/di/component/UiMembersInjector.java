/*
 * Lists one inject method for each screen, dialog or fragment that takes a presenter.
 * UiComponentImpl implements every method by building a new presenter and passing it to that
 * target's injector.
 */
package app.di.component;

import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.detail.DetailFragment;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.setting.MainSettingActivity;

/**
 * Obtained through UiComponentImpl.builder(), which needs both an ActivityModule and an
 * AppComponent.
 */
public interface UiMembersInjector {
    void injectMainSettingActivity(MainSettingActivity mainSettingActivity);

    void injectAlertsActivity(AlertsActivity alertsActivity);

    /**
     * A fragment rather than an activity; its presenter is set through
     * DetailFragmentInjector.inject.
     */
    void injectDetailFragment(DetailFragment detailFragment);

    void injectDemoFragment(DemoFragment demoFragment);

    void injectFeatureActivity(FeatureActivity featureActivity);

    void injectDailyActivity(DailyActivity dailyActivity);

    void injectMainActivity(MainActivity mainActivity);

    /**
     * Dialogs are injected the same way as the activities above.
     */
    void injectUpdateDialog(UpdateDialog updateDialog);

    void injectLanguageDialog(LanguageDialog languageDialog);

    void injectNotificationActivity(NotiAcitivity notiActivity);

    void injectHourlyActivity(HourlyActivity hourlyActivity);
}
