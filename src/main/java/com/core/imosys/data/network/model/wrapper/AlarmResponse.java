/*
 * Holds the list that Gson fills from the JSON "data" key, read through getData.
 */
package com.core.imosys.data.network.model.wrapper;

import com.dorsato.iptv.data.network.model.lang.Language;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlarmResponse {
    /**
     * Gson leaves this null when the response has no "data" key.
     */
    @SerializedName("data")
    private ArrayList<Language> data;

    public ArrayList<Language> getData() {
        return data;
    }
}
