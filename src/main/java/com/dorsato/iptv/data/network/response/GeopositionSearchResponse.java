/*
 * Binds only Key. getKey and Headline's getText override both return it, or null when the key is
 * absent.
 */
package com.dorsato.iptv.data.network.response;

import com.core.imosys.data.network.response.Headline;
import com.google.gson.annotations.SerializedName;

/**
 * The place found for a position; its key names it in the forecast requests.
 */
public class GeopositionSearchResponse extends Headline {
    @SerializedName("Key")
    private String key;

    public String getKey() {
        return key;
    }

    @Override
    public String getText() {
        return key;
    }
}
