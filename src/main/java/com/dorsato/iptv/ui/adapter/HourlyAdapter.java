/*
 * Feeds a RecyclerView with hourly forecast rows and treats a null entry as an ad slot, filled
 * from nativeAds by position. Unlike the daily list, it copies the given hours, so its rows change
 * only through this class. Hour rows show a rounded temperature, an icon and a time formatted by
 * the 12-hour setting, and the unit and clock style are taken from the settings when each holder
 * is made.
 */
package com.dorsato.iptv.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class HourlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null entries have type 0 and all others type 1; onCreateViewHolder gives any type other than
     * TYPE_HOURLY the ad layout.
     */
    private static int TYPE_HOURLY = 1;
    private static int TYPE_EMPTY = 0;

    private Context context;
    private ArrayList<HourMapping> hours = new ArrayList<>();
    private SettingMapping settings;
    /**
     * Ads are keyed by list position, and a key must match a null entry in hours for that ad row
     * to find its ad.
     */
    private Map<Integer, UnifiedNativeAd> nativeAds = new HashMap<>();


    public HourlyAdapter(Context context, ArrayList<HourMapping> hours, SettingMapping settings) {
        this.context = context;
        this.settings = settings;

        // The entries are copied into this adapter's own list, so later changes to hours are not
        // seen. hours must not be null.
        this.hours.addAll(hours);
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hours.get(position) == null) return TYPE_EMPTY;
        else return TYPE_HOURLY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HHourlyHolder) {
            HHourlyHolder hHolder = (HHourlyHolder) holder;
            HourMapping hourData = hours.get(position);

            if (hourData != null)
                hHolder.bind(hourData);
        } else if (holder instanceof VHAdmodNativeHolder) {
            VHAdmodNativeHolder nativeHolder = (VHAdmodNativeHolder) holder;
            // When no ads are stored, the ad row is not touched; otherwise the TemplateView gets
            // the ad kept for this exact position.
            if (nativeAds.size() > 0) {
                UnifiedNativeAd nativeAd = nativeAds.get(position);
                nativeHolder.templateView.setNativeAd(nativeAd);
            }
        }
    }

    class HHourlyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.temp_value)
        TextView tempValue;
        @BindView(R.id.weather_icon)
        GifImageView weatherIcon;
        @BindView(R.id.hour_value)
        TextView hourValue;
        private boolean isCelsius;
        private boolean is12Hour;

        private HHourlyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Unit and clock style are read once per holder, so a holder created before a settings
            // change keeps the old choices when it is reused.
            isCelsius = settings.getUnitsSetting().isCDegreeUnit();
            is12Hour = settings.getUnitsSetting().is12HFormat();
        }

        private void bind(HourMapping hour) {
            if (hour != null) {
                if (hour.getTemperature() != null) {
                    // Rounds to the nearest whole degree with halves going up, so 7.5 shows 8 and
                    // -7.5 shows -7, in whichever unit the holder read.
                    tempValue.setText((isCelsius ? Math.round(hour.getTemperature().getValueUnitC()) : Math
                            .round(hour.getTemperature().getValueUnitF())) + "");
                }
                // Icon codes of zero or less leave the image as the recycled holder last set it.
                if (hour.getWeatherIcon() > 0)
                    weatherIcon.setImageResource(WeatherIconMapper.getIconResId(context, hour.getWeatherIcon(), true));
                // A null or empty time string leaves the hour text unchanged.
                if (!TextUtils.isEmpty(hour.getDateTime())) {
                    hourValue.setText(TimeUtils.formatTimeStyled(hour.getDateTime(), is12Hour));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOURLY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hourly, parent, false);
            return new HHourlyHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admod_native, parent, false);
            return new VHAdmodNativeHolder(v);
        }
    }

    class VHAdmodNativeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adView)
        TemplateView templateView;

        public VHAdmodNativeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
