// Stand-in for an unidentified rate-the-app library, under the name the callers use. onLaunch
// counts launches; once at least the given days have passed since the first launch and the launch
// count has reached the given number, it asks once whether to rate the app. "Rate" opens the
// app's store page (the Play Store app, else the web page); after either answer it never asks
// again. Dismissing the dialog without an answer asks again on a later launch.
package app.rate.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RatePrompt {
    private static final String PREFS = "rate_prompt";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_ANSWERED = "answered";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private RatePrompt() {
    }

    public static void onLaunch(Activity activity, String packageName, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_ANSWERED, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putLong(KEY_FIRST_LAUNCH, firstLaunch).putInt(KEY_LAUNCHES, launches).apply();
        if (launches >= launchesUntilPrompt && now - firstLaunch >= daysUntilPrompt * DAY_MILLIS
                && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle("Rate this app")
                    .setMessage("If you enjoy this app, would you take a moment to rate it?")
                    .setPositiveButton("Rate", (dialog, which) -> {
                        answered(prefs);
                        openStorePage(activity, packageName);
                    })
                    .setNegativeButton("No, thanks", (dialog, which) -> answered(prefs))
                    .show();
        }
    }

    private static void answered(SharedPreferences prefs) {
        prefs.edit().putBoolean(KEY_ANSWERED, true).apply();
    }

    private static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
