/*
 * Stores the chosen language as one code string, defaulting to "en-us", and returns it from
 * toMapping as a LanguageSettingMapping.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.LanguageSettingMapping;

import io.realm.RealmObject;

public class LanguageSettingEntity extends RealmObject {
    private String languageCode;

    public LanguageSettingEntity() {
        setLanguage("en-us");
    }

    /**
     * Forwards the value unchanged to setLanguageCode; nothing checks or normalises the code.
     */
    public void setLanguage(String languageCode) {
        setLanguageCode(languageCode);
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public LanguageSettingMapping toMapping() {
        return new LanguageSettingMapping(
               getLanguageCode()
        );
    }
}
