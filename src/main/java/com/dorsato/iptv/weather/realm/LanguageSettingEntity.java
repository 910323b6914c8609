package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.LanguageSettingMapping;

import io.realm.RealmObject;

/**
 * Stored forecast language. It defaults to "en-us" until setLanguage is called.
 */
public class LanguageSettingEntity extends RealmObject {
    private String languageCode;

    public LanguageSettingEntity() {
        setLanguage("en-us");
    }

    public void setLanguage(String languageCode) {
        x0(languageCode);
    }

    public void x0(String languageCode) {
        this.languageCode = languageCode;
    }

    public String K0() {
        return languageCode;
    }

    /**
     * Wraps only the language code. A null code passes through unchanged.
     */
    public LanguageSettingMapping toMapping() {
        return new LanguageSettingMapping(
               K0()
        );
    }
}
