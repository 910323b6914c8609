/*
 * Assigns the given repository to the widget provider's dataManager field, replacing any value it
 * held.
 */
package com.dorsato.iptv.widget;

import com.dorsato.iptv.repository.WeatherRepositoryImpl;

public final class WidgetProvider4x1_3Injector {

    public static void injectDataManager(WidgetProvider4x1_3 widgetProvider, WeatherRepositoryImpl dataManager) {

        widgetProvider.dataManager = dataManager;
    }


}
