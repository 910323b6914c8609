/*
 * Feeds a RecyclerView with one row per day forecast, where a null entry in the list marks a slot
 * for a native ad. getItemViewType maps each entry to a day row or an ad row, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills day rows from the
 * FullDayMapping and ad rows from nativeAds at the same position. addNativeAd inserts a
 * placeholder and its ad together, so list indexes and map keys stay aligned.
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
import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.TempMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import pl.droidsonroids.gif.GifImageView;

public class DailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null entries get type 0 and all other entries get type 1; onCreateViewHolder treats any type
     * other than TYPE_DAILY as an ad row.
     */
    private static int TYPE_EMPTY = 0;
    private static int TYPE_DAILY = 1;

    private ArrayList<FullDayMapping> days;
    private Context context;
    private SettingMapping settings;
    // Native ads keyed by the list position that holds a null placeholder
    private Map<Integer, UnifiedNativeAd> nativeAds = new HashMap<>();

    public DailyAdapter(Context context, ArrayList<FullDayMapping> days, SettingMapping settings) {
        this.context = context;
        // The caller's list is kept by reference and not copied, so addNativeAd inserts into the
        // caller's own list, and outside changes to that list change what this adapter shows.
        this.days = days;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (days.get(position) == null) return TYPE_EMPTY;
        else return TYPE_DAILY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VDailyHolder) {
            ((VDailyHolder) holder).bind(days.get(position));
        } else if (holder instanceof VHAdmodNativeHolder) {
            VHAdmodNativeHolder nativeHolder = (VHAdmodNativeHolder) holder;
            // With no ads stored, the ad row is left as it is; otherwise the template view gets
            // the ad stored for this position.
            if (nativeAds.size() > 0) {
                UnifiedNativeAd nativeAd = nativeAds.get(position);
                nativeHolder.templateView.setNativeAd(nativeAd);
            }
        }
    }

    class VDailyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.date_time)
        TextView dateTime;
        @BindView(R.id.max_temp_value)
        TextView maxTempValue;
        @BindView(R.id.min_temp_value)
        TextView minTempValue;
        @BindView(R.id.weather_day_pharse)
        TextView weatherDayPharse;
        @BindView(R.id.weather_night_pharse)
        TextView weatherNightPharse;
        @BindView(R.id.preciptation_pecent)
        TextView preciptation_pecent;

        private boolean isCelsius;

        private VDailyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The unit is read once per holder, so holders created before a unit change keep
            // showing the old unit when they are recycled.
            isCelsius = settings.getUnitsSetting().isCDegreeUnit();
        }

        /**
         * Each view is set only when its data is present; a view whose data is missing keeps
         * whatever the recycled holder showed before.
         */
        private void bind(FullDayMapping dayForecast) {
            if (dayForecast != null) {
                TempMapping maxTemp = dayForecast.getMaxTemp();
                if (dayForecast.getDay() != null && dayForecast.getDay().getIcon() > 0) {
                    iconWeather.setImageResource(WeatherIconMapper.getIconResId(context, dayForecast.getDay().getIcon(), true));
                }
                if (!TextUtils.isEmpty(dayForecast.getEpochDate())) {
                    dateTime.setText(TimeUtils.formatFullDateTime(context, dayForecast.getEpochDate()));
                }
                if (maxTemp != null) {
                    // Math.round gives the nearest whole number with halves going up, so 21.5
                    // shows as 22 and -0.5 as 0; appending an empty string turns the number into
                    // text.
                    maxTempValue.setText((isCelsius ? Math.round(dayForecast.getMaxTemp().getValueUnitC()) : Math
                            .round(dayForecast.getMaxTemp().getValueUnitF())) + "");
                }
                if (dayForecast.getMinTemp() != null) {
                    minTempValue.setText((isCelsius ? Math.round(dayForecast.getMinTemp().getValueUnitC()) : Math
                            .round(dayForecast.getMinTemp().getValueUnitF())) + "");
                }
                if (dayForecast.getDay() != null) {
                    weatherDayPharse.setText(context.getString(R.string.day_day_label) + " " + dayForecast.getDay().getLongPhrase() + "");
                }
                if (dayForecast.getNight() != null) {
                    weatherNightPharse.setText(context.getString(R.string.night_night_label) + " " + dayForecast.getNight().getLongPhrase() + "");
                }
                // The precipitation value is taken from the day part only and shown with a percent
                // sign, so 40 becomes 40%.
                if (dayForecast.getDay() != null)
                    preciptation_pecent.setText(dayForecast.getDay().getPrecipitationProbability() + "%");
            }
        }
    }

    /**
     * Inserts a null placeholder at index, moving later rows down by one; index must be between 0
     * and the list size. The ad is keyed by that index, and ads at or after it move down with their
     * rows.
     */
    public void addNativeAd(UnifiedNativeAd nativeAd, int index) {
        days.add(index, null);
        // Keys move from highest to lowest over a copy of the key set. With ads at 3 and 4 and
        // index 3, the ad at 4 moves to 5 before the ad at 3 moves to 4; going lowest first would
        // overwrite the ad at 4. The copy also lets the loop change the map while it iterates.
        for (int key : new TreeSet<>(nativeAds.keySet()).descendingSet()) {
            if (key >= index) nativeAds.put(key + 1, nativeAds.remove(key));
        }
        nativeAds.put(index, nativeAd);
        // Every row at or after index has shifted, so the whole list is redrawn instead of a
        // single insert being announced.
        notifyDataSetChanged();
    }

    class VHAdmodNativeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adView)
        TemplateView templateView;

        public VHAdmodNativeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAILY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, parent, false);
            return new VDailyHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admod_native, parent, false);
            return new VHAdmodNativeHolder(v);
        }
    }
}
