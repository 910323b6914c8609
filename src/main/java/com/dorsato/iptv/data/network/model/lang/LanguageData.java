/*
 * getDatas returns the parsed list itself, or null when the datas key is absent.
 */
package com.dorsato.iptv.data.network.model.lang;

import java.util.ArrayList;

/**
 * The list in assets/lang.json: {"datas": [{"iso": .., "localizedName": .., "displayName": ..}]}.
 */
public class LanguageData {
    private ArrayList<Language> datas;

    public ArrayList<Language> getDatas() {
        return datas;
    }
}
