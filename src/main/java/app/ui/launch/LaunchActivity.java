/*
 * Activity with no UI that asks WeatherService to load everything, then finishes and removes its
 * task.
 */
package app.ui.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.Logger;
import com.dorsato.iptv.service.WeatherService;

public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent serviceIntent = new Intent(this, WeatherService.class);
        serviceIntent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        // On API 26 and later the service is not started here at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(serviceIntent);
        }
        Logger.logBanner("********************MOD*********");
        // finishAndRemoveTask also drops the task from the recents list.
        finishAndRemoveTask();
    }
}
