/*
 * Assigns the given repository to the widget provider's dataManager field, replacing any value it
 * held.
 */
package com.dorsato.iptv.widget;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

public final class WidgetProvider1x1Injector {

    public static void injectDataManager(WidgetProvider1x1 widgetProvider, WeatherRepositoryImpl dataManager) {

        widgetProvider.dataManager = dataManager;
    }


}
