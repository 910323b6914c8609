/*
 * Holds one language code string set at construction and returned unchanged by getCurrentLangCode.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Read-only wrapper. The value is stored as given, null included.
 */
public class LanguageSettingMapping {

    private String value;

    public LanguageSettingMapping(String value) {
        this.value = value;
    }

    public String getCurrentLangCode() {
        return value;
    }
}
