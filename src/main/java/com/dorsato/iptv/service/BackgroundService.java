/*
 * Runs reload work handed to it through enqueueWork. onCreate injects the repository from the
 * application's component before any work runs. onHandleWork then reads the command extra and, for
 * the load-all command, starts one WeatherLoader per saved page.
 */
package com.dorsato.iptv.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Queued reload for the periodic alarm from API 26 on: with EXTRA_COMMAND = EXTRA_CMD_LOAD_ALL it
 * loads every saved page, as WeatherService does.
 */
public class BackgroundService extends JobIntentService {
    /**
     * Passed with every enqueue; JobIntentService expects the same job id for all work sent to one
     * service class.
     */
    private static final int JOB_ID = 1002;

    @Inject
    WeatherRepositoryImpl repository;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, BackgroundService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        // Injection has to finish here, before onHandleWork runs on the worker thread and reads
        // repository.
        super.onCreate();
        ((ApplicationImpl) getApplication()).getAppComponent().injectBackgroundService(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Any other or missing command is ignored; a null extra simply fails the comparison
        // against the literal.
        if ("EXTRA_CMD_LOAD_ALL".equals(intent.getStringExtra("EXTRA_COMMAND"))) {
            List<LocationWeatherMapping> pages = repository.getLocations();
            // A null page list means there is nothing to load.
            if (pages != null) {
                for (LocationWeatherMapping page : pages) {
                    // The constructor starts the loading, so the reference is not kept.
                    new WeatherLoader(repository, this, page.getPageId());
                }
            }
        }
    }
}
