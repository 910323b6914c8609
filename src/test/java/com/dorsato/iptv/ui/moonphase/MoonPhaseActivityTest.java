/*
 * Robolectric tests that drive the moon-phase screen through raw touch events and its date dialog,
 * then check the date text, the phase and the today button. The hold helper presses a button,
 * advances the main looper's clock in 25 ms ticks so the screen's repeating steps run, then
 * releases it. The touch helper builds each event at the current fake uptime. Expected dates come
 * from dateText, which formats a Calendar in the form the screen is asserted to show. Expected
 * phases come from MoonPhaseCalculator for the same day.
 */
package com.dorsato.iptv.ui.moonphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.custom.Moon;
import com.dorsato.iptv.utils.MoonPhaseCalculator;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoonPhaseActivityTest {

    @Test
    public void holdingNextStepsTwoDaysThenPreviousOneAndTodayReturns() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest registers the screen, so its intent resolves.
        assertNotNull(new Intent(app, MoonPhaseActivity.class).resolveActivityInfo(app.getPackageManager(), 0));
        MoonPhaseActivity activity = Robolectric.buildActivity(MoonPhaseActivity.class).setup().get();
        View today = activity.findViewById(R.id.button1);
        // The today button is hidden while the shown date is today.
        assertEquals(View.INVISIBLE, today.getVisibility());

        // Held for 125 ms: the first step after 25 ms, the next 100 ms later.
        hold(activity.findViewById(R.id.button3), Duration.ofMillis(125));
        hold(activity.findViewById(R.id.button4), Duration.ofMillis(25));

        // Net effect: two steps forward and one back, so tomorrow; the today button appears once
        // the date differs from today.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(dateText(tomorrow), text(activity, R.id.textView2));
        Moon moon = activity.findViewById(R.id.moon1);
        // The phase must be within 0.01 of the calculator's value for the same day.
        assertEquals(new MoonPhaseCalculator(tomorrow).getPhase(), moon.getPhaseDouble(), 0.01);
        assertEquals(View.VISIBLE, today.getVisibility());

        // A down and an up on the today button return to the current date and hide the button
        // again.
        touch(today, MotionEvent.ACTION_DOWN);
        touch(today, MotionEvent.ACTION_UP);
        assertEquals(dateText(Calendar.getInstance()), text(activity, R.id.textView2));
        assertEquals(View.INVISIBLE, today.getVisibility());
    }

    @Test
    public void aCancelledHoldStopsStepping() {
        MoonPhaseActivity activity = Robolectric.buildActivity(MoonPhaseActivity.class).setup().get();
        View next = activity.findViewById(R.id.button3);
        View previous = activity.findViewById(R.id.button4);

        // Each press lasts 25 ms, which is enough for exactly one step, and then ends with
        // ACTION_CANCEL. So +1 and then −1 leave today, and a further second of idling must add no
        // steps.
        touch(next, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        touch(next, MotionEvent.ACTION_CANCEL);
        touch(previous, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        touch(previous, MotionEvent.ACTION_CANCEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(dateText(Calendar.getInstance()), text(activity, R.id.textView2));

        // A later hold steps again.
        hold(next, Duration.ofMillis(25));
        // One 25 ms tick gives one step, so the date is tomorrow.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(dateText(tomorrow), text(activity, R.id.textView2));
    }

    @Test
    public void aPickedDateShowsThatDateAndItsPhase() {
        MoonPhaseActivity activity = Robolectric.buildActivity(MoonPhaseActivity.class).setup().get();

        // A click on the date text opens a DatePickerDialog, which is then fetched as the latest
        // shown dialog.
        activity.findViewById(R.id.textView2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Full moon of 25 January 2024 (17:54 UTC).
        picker.updateDate(2024, Calendar.JANUARY, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm click posted before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Upper-case "MMMM d, yyyy", the same form that dateText produces.
        assertEquals("JANUARY 25, 2024", text(activity, R.id.textView2));
        assertEquals("FULL MOON", text(activity, R.id.textView1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button1).getVisibility());
    }

    /**
     * The loop makes ceil(duration / 25) ticks: 125 ms gives five ticks (ms = 0, 25, 50, 75, 100)
     * and 25 ms gives one.
     */
    private static void hold(View button, Duration duration) {
        touch(button, MotionEvent.ACTION_DOWN);
        // In 25 ms ticks, so each step reposts from the time it ran.
        for (long ms = 0; ms < duration.toMillis(); ms += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        touch(button, MotionEvent.ACTION_UP);
    }

    private static void touch(View view, int action) {
        // Robolectric's uptime follows the looper's fake clock, so each event carries the time
        // that idleFor has reached.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // obtain takes an event from the pool; recycle returns it once it has been dispatched.
        event.recycle();
    }

    private static String dateText(Calendar date) {
        // Full month name in the default locale, upper-cased, e.g. JANUARY 25, 2024.
        return new SimpleDateFormat("MMMM d, yyyy").format(date.getTime()).toUpperCase();
    }

    private static String text(MoonPhaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
