/*
 * Gson binds the data object into the nested Data. Both getData and the AlarmHolder override
 * getAlarmItem return it, and Data exposes aqi through getAqi and getCount.
 */
package com.dorsato.iptv.data.network.response;

import com.core.imosys.data.network.model.aqi.AlarmItem2;
import com.core.imosys.data.network.response.AlarmHolder;
import com.google.gson.annotations.SerializedName;

/**
 * The air quality feed: {"status": "ok", "data": {"aqi": 42, ...}}.
 */
public class AirQualityIndexResponse extends AlarmHolder {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public Data getAlarmItem() {
        return data;
    }

    public static class Data extends AlarmItem2 {
        /**
         * aqi is an int, so a missing key reads as 0.
         */
        @SerializedName("aqi")
        private int aqi;

        public int getAqi() {
            return aqi;
        }

        @Override
        public int getCount() {
            return aqi;
        }
    }
}
