/*
 * Takes enabled, vibrate and volume at construction and exposes no getters.
 */
package com.dorsato.iptv.data.mapping;

public class AlertsSettingMapping {

    public AlertsSettingMapping(boolean enabled, boolean vibrate, int volume) {

    }
}
