/*
 * Sends WeatherService a load-all command, starting the service directly only below Android O (API
 * 26); on newer versions nothing is started. It then logs a marker line and finishes, removing its
 * task.
 */
package com.dorsato.iptv.ui.mod;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.Logger;
import com.dorsato.iptv.service.WeatherService;

public class ModActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(this, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(intent);
        }

        Logger.e("********************MOD*********");
        finishAndRemoveTask();
    }
}
