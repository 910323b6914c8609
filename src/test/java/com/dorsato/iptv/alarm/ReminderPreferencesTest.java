package com.dorsato.iptv.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderPreferencesTest {

    @Test
    public void defaultsToOffAt2000AndKeepsWhatIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        ReminderPreferences prefs = new ReminderPreferences(context);
        assertFalse(prefs.isReminderEnabled());
        assertFalse(prefs.isOnGoingStatus());
        assertEquals(20, prefs.getHour());
        assertEquals(0, prefs.getMinute());

        prefs.setReminderEnabled(true);
        prefs.setOnGoingStatus(true);
        prefs.setHour(7);
        prefs.setMinute(45);

        ReminderPreferences reread = new ReminderPreferences(context);
        assertTrue(reread.isReminderEnabled());
        assertTrue(reread.isOnGoingStatus());
        assertEquals(7, reread.getHour());
        assertEquals(45, reread.getMinute());
    }
}
