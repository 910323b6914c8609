/*
 * Three strings with no SerializedName, so the JSON keys must match the field names iso,
 * localizedName and displayName exactly.
 */
package com.dorsato.iptv.data.network.model.lang;

/**
 * One language the app offers, as listed in assets/lang.json.
 */
public class Language {
    private String iso;
    private String localizedName;
    private String displayName;

    public String getISO() {
        return iso;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
