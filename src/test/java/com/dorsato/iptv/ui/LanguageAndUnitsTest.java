/*
 * Drives the first-run language and units screens and their settings-entry forms under
 * Robolectric, checking what each choice writes through the app's WeatherRepository. Both tests
 * take the repository from the application's component, so the screens and the assertions read the
 * same stored settings. The first test follows the first-run chain: the language dialog starts a
 * WeatherService load and opens UnitsActivity, which then opens MainActivity. The second checks
 * that screens opened without the first-run extra preselect the stored values and start nothing
 * further.
 */
package com.dorsato.iptv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import app.model.snapshot.Options;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.ui.units.UnitsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndUnitsTest {
    private ApplicationImpl app;
    private WeatherRepository repository;

    @Before
    public void setUp() {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        // The repository comes from the same component the screens use, so a value written by a
        // tap can be read back here directly.
        repository = app.getAppComponent().getAppDependency();
    }

    @Test
    public void firstRunGoesFromLanguageThroughUnitsToTheMainScreen() {
        // The "EXTRA_FIST_RUN" command puts the dialog in first-run mode, in which cancel is
        // hidden and back is ignored, as the next asserts check.
        Intent firstRun = new Intent(app, LanguageDialog.class).putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN");
        LanguageDialog language = Robolectric.buildActivity(LanguageDialog.class, firstRun).setup().get();
        assertEquals(View.INVISIBLE, language.findViewById(R.id.cmd_cancel).getVisibility());
        // Back is ignored in first-run mode, so the user cannot leave without choosing a language.
        language.onBackPressed();
        assertFalse(language.isFinishing());

        ((RadioGroup) language.findViewById(R.id.group_language)).check(1);
        // OK stores the language of the checked button (id 1 here gives "fr-fr"), asks
        // WeatherService to reload everything, closes the dialog and starts the units screen, as
        // the following asserts check in turn.
        language.findViewById(R.id.cmd_ok).performClick();
        assertEquals("fr-fr", repository.getSetting().getLanguageSetting().getCurrentLangCode());
        // getNextStartedService pops the oldest recorded service intent, which is the reload this
        // tap started.
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), reload.getComponent().getClassName());
        assertEquals("EXTRA_CMD_LOAD_ALL", reload.getStringExtra("EXTRA_COMMAND"));
        assertTrue(language.isFinishing());
        Intent unitsIntent = shadowOf(language).getNextStartedActivity();
        assertEquals(UnitsActivity.class.getName(), unitsIntent.getComponent().getClassName());

        // The units screen is built from the intent the dialog started, so it keeps the first-run
        // extras and again ignores back.
        UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class, unitsIntent).setup().get();
        units.onBackPressed();
        assertFalse(units.isFinishing());
        // Each tap picks the non-default option of one group: Fahrenheit, 24-hour clock, miles,
        // m/s and inHg.
        for (int id : new int[]{R.id.rd_fahrenheit, R.id.rd_24h, R.id.rd_mi, R.id.rd_ms, R.id.rd_inhg}) {
            units.findViewById(id).performClick();
        }
        units.findViewById(R.id.cmd_ok).performClick();
        // The stored Options encode these picks: m/s is stored as speed 4 and inHg as pressure 2,
        // while the three boolean flags become false.
        Options stored = repository.getSetting().getUnitsSetting();
        assertFalse(stored.isCDegreeUnit());
        assertFalse(stored.is12HFormat());
        assertFalse(stored.isKmh());
        assertEquals(4, stored.getSpeed());
        assertEquals(2, stored.getPressure());
        assertTrue(units.isFinishing());
        // In first-run mode, OK leads on to the main screen instead of only closing.
        assertEquals(MainActivity.class.getName(),
                shadowOf(units).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromSettingsTheStoredChoicesAreCheckedAndCancelChangesNothing() {
        repository.setLanguage("de-de");
        // The values are stored before the screens are built, so each screen must read them while
        // it is set up.
        repository.setFeatures(true, true, true, 5, true, 4);

        // Without an intent extra, the dialog opens in settings mode, where cancel is shown.
        LanguageDialog language = Robolectric.buildActivity(LanguageDialog.class).setup().get();
        assertEquals(View.VISIBLE, language.findViewById(R.id.cmd_cancel).getVisibility());
        // Checked id 2 is the button for the stored "de-de".
        assertEquals(2, ((RadioGroup) language.findViewById(R.id.group_language)).getCheckedRadioButtonId());
        // Cancel closes without writing, so the stored code stays "de-de".
        language.findViewById(R.id.cmd_cancel).performClick();
        assertTrue(language.isFinishing());
        assertEquals("de-de", repository.getSetting().getLanguageSetting().getCurrentLangCode());

        UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class).setup().get();
        // These checks reflect the setFeatures values seeded above: Beaufort speed, bar pressure
        // and 12-hour time.
        assertEquals(R.id.rd_beaufort, ((RadioGroup) units.findViewById(R.id.group_speed)).getCheckedRadioButtonId());
        assertEquals(R.id.rd_bar, ((RadioGroup) units.findViewById(R.id.group_pressure)).getCheckedRadioButtonId());
        assertEquals(R.id.rd_12h, ((RadioGroup) units.findViewById(R.id.group_time)).getCheckedRadioButtonId());
        units.findViewById(R.id.cmd_ok).performClick();
        assertTrue(units.isFinishing());
        // Outside first run, OK only closes; no next screen is started, so the popped intent is
        // null.
        assertEquals(null, shadowOf(units).getNextStartedActivity());
    }
}
