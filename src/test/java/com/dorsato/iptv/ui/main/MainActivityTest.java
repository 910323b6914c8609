/*
 * Exercises MainActivity's place list, drawer, settings and exit behaviour under Robolectric, with
 * location permissions granted before the activity is built. Helpers tap views and then idle the
 * looper, lay out the drawer's RecyclerView so that its view holders exist, and add a place by
 * driving the place search AutocompleteActivity and passing its result back to the main activity.
 * The tests check that a duplicate place is not added, that deleting a row updates the pager, the
 * drawer and the repository together, that drawer rows follow unit changes and clear after a
 * delete, and that back must be pressed twice to exit.
 */
package com.dorsato.iptv.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.custom.DialogRateMe;
import com.dorsato.iptv.ui.setting.MainSettingActivity;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.time.Duration;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApplicationImpl app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets queued work and animations run; ButterKnife's click debouncing also waits for it. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private RecyclerView drawer() {
        RecyclerView list = main.findViewById(R.id.location_container);
        // A RecyclerView creates view holders only after measure and layout; an exact width of
        // 1080 and a height of up to 4000 leaves room for every row used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Opens the place search from the drawer, types the text and picks the first match. */
    private void addPlace(String text) {
        main.findViewById(R.id.cmd_add_location).performClick();
        // The add button starts the picker for a result, so its intent is taken from the
        // for-result queue and used again to route the result back.
        Intent pickerIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, pickerIntent).setup().get();
        EditText query = findFirst(picker.getWindow().getDecorView(), EditText.class);
        query.setText(text);
        ListView results = findFirst(picker.getWindow().getDecorView(), ListView.class);
        // Clicks the first result row as a user would, passing position 0 and id 0.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // Passes the picker's result to the main activity as onActivityResult would receive it.
        shadowOf(main).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findFirst(View view, Class<T> type) {
        // The search is depth-first: it tests the view itself first, then each child in order, and
        // returns null when nothing matches.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void locationsAreAddedOnceShownInTheDrawerAndDeleted() {
        // A fresh start holds only the location page.
        assertEquals(1, main.getPagerAdapter().getCount());
        assertEquals(1, drawer().getAdapter().getItemCount());

        addPlace("Paris");
        addPlace("Tokyo");
        addPlace("Paris");
        // Adding Paris a second time adds no page, so the count is 3 rather than 4, and the pager
        // ends at position 2.
        assertEquals(3, main.getPagerAdapter().getCount());
        assertEquals(2, main.getViewPager().getCurrentItem());
        RecyclerView list = drawer();
        assertEquals(3, list.getAdapter().getItemCount());
        View firstRow = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row, the location page, shows no delete button.
        assertEquals(View.GONE, firstRow.findViewById(R.id.layout_delete).getVisibility());

        // Deleting the Paris row at position 1 leaves Tokyo at index 1 of the stored locations.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_delete).performClick();
        idle();
        assertEquals(2, main.getPagerAdapter().getCount());
        assertEquals(2, drawer().getAdapter().getItemCount());
        assertEquals(2, app.getAppComponent().getAppDependency().getLocations().size());
        assertEquals("Tokyo", app.getAppComponent().getAppDependency().getLocations().get(1).getPlace());
    }

    private String rowText(int position, int id) {
        return ((TextView) drawer().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerRowsFollowTheUnitAndKeepNoValuesOfARemovedPlace() throws Exception {
        WeatherServer server = WeatherServer.start(0);
        // Only the weather domain is redirected here, because this test fetches no AQI and passes
        // 50 directly.
        RetrofitUrlManager.getInstance().putDomain("ACCUWEATHER_SERVER_NAME", server.baseUrl());
        WeatherRepository repository = app.getAppComponent().getAppDependency();
        addPlace("Paris");
        addPlace("Tokyo");
        // Paris's weather, stored as the loader does; Tokyo has none yet.
        LocationWeatherMapping paris = repository.getLocations().get(1);
        String key = repository.geoSearch("key", paris.getLat() + "," + paris.getLng(), "en-us").blockingFirst().getKey();
        repository.updateForecast(paris.getPageId(), repository.getDailyForecast(key, "key", true, "en-us", true).blockingFirst(),
                repository.getCurrentCondidion(key, "key", true, "en-us").blockingFirst().get(0),
                repository.getHourlyForecast(key, "key", true, "en-us", true).blockingFirst(), 50);
        // The server is stopped once the answers are stored; from here the rows read only from the
        // repository.
        server.stop();
        idle();
        // Re-reads the mapping so that the values compared below are the ones now stored.
        paris = repository.getLocations().get(1);
        assertEquals("Paris", rowText(1, R.id.location));
        assertEquals("C", rowText(1, R.id.unit_real));

        // This unit choice turns the row's label from "C" to "F" and its value to the rounded
        // Fahrenheit temperature.
        repository.setFeatures(false, true, true, 1, true, 1);
        idle();
        assertEquals("F", rowText(1, R.id.unit_real));
        assertEquals(String.valueOf(Math.round(paris.getCurrentTemp().getValueUnitF())), rowText(1, R.id.today_degree_value));

        // Deletes Paris; afterwards both remaining rows show empty place and temperature text, so
        // no row keeps the removed place's values.
        drawer().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_delete).performClick();
        idle();
        for (int position = 0; position < 2; position++) {
            assertEquals("", rowText(position, R.id.location));
            assertEquals("", rowText(position, R.id.today_degree_value));
        }
    }

    @Test
    public void settingsAndRateActionsAndDoubleBackToExit() {
        click(R.id.open_setting);
        // Settings is started for a result, so its intent is read from the for-result queue.
        assertEquals(MainSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(R.id.openRateMe);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRateMe);

        // The first back only shows the exit toast, and the second back finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
