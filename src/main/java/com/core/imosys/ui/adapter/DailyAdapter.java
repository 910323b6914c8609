/*
 * Feeds a RecyclerView with one row per FullDayMapping, with native ad rows mixed in. A null entry
 * in items marks an ad slot, and the nativeAds map, keyed by adapter position, supplies the ad for
 * that slot. addNativeAd keeps the two in step by inserting the null and shifting the later keys.
 * onCreateViewHolder picks the layout from the view type, and onBindViewHolder fills either a day
 * row (icon, date, temperatures, phrases, precipitation) or the ad template.
 */
package com.core.imosys.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.data.mapping.TempMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import pl.droidsonroids.gif.GifImageView;

public class DailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so changes made outside this class show up at the next notify
     * call.
     */
    private ArrayList<FullDayMapping> items;
    private SettingMapping preferences;
    /**
     * Type codes returned by getItemViewType. onCreateViewHolder builds a day holder only for
     * viewTypeDaily, and any other value gets an ad holder.
     */
    private static int viewTypeDaily = 1;
    private static int viewTypeAdmob = 0;


    public DailyAdapter(Context context, ArrayList<FullDayMapping> items, SettingMapping preferences) {
        this.context = context;
        this.items = items;
        this.preferences = preferences;
    }

    /**
     * Inserts a null at pos (0 to size). With five rows, pos 2 moves old rows 2 to 4 down to 3 to
     * 5. This is the caller's own list, so the caller sees the null too. Existing keys in
     * nativeAds at or after pos move down by one with their slots.
     */
    public void addNativeAd(UnifiedNativeAd nativeAd, int pos) {
        items.add(pos, null);
        // Walking the keys from highest to lowest stops a move to key+1 from overwriting a key
        // that has not moved yet. The TreeSet copy avoids changing the map while iterating its own
        // key set. With keys 2 and 3 and pos 2, key 3 moves to 4, then key 2 moves to 3.
        for (int key : new TreeSet<>(nativeAds.keySet()).descendingSet()) {
            if (key >= pos) nativeAds.put(key + 1, nativeAds.remove(key));
        }
        nativeAds.put(pos, nativeAd);
        // Rebinds every row rather than signalling a single insertion.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Ad slots are counted too, since they are null entries in the same list.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only nullness decides the type, so any null day renders as an ad row.
        if (items.get(position) == null) {
            return viewTypeAdmob;
        } else {
            return viewTypeDaily;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VDailyHolder) {
            ((VDailyHolder) holder).bindItem(items.get(position));
        } else {
            if (holder instanceof VHAdmodNativeHolder) {
                VHAdmodNativeHolder vHAdmodNativeHolder = (VHAdmodNativeHolder) holder;
                // With no ads stored, the template is left as it was.
                if (nativeAds.size() > 0) {
                    UnifiedNativeAd nativeAd;
                    // Relies on the nativeAds keys tracking row positions, which addNativeAd
                    // maintains. A null row added any other way has no key and gets null here.
                    nativeAd = nativeAds.get(position);
                    vHAdmodNativeHolder.templateView.setNativeAd(nativeAd);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeDaily) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, parent, false);
            return new VDailyHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admod_native, parent, false);
            return new VHAdmodNativeHolder(view);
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

        /**
         * Read once when the holder is created, so a units change reaches only holders created
         * afterwards.
         */
        private boolean useMetric;
        @BindView(R.id.preciptation_pecent)
        TextView preciptation_pecent;

        private VDailyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            useMetric = preferences.getUnitsSetting().isCDegreeUnit();
        }

        private void bindItem(FullDayMapping item) {
            if (item != null) {
                TempMapping maxTemp = item.getMaxTemp();
                // Only a positive icon code sets an image; otherwise the view keeps the image it
                // already had.
                if (
                        item.getDay() != null
                                && item.getDay().getIcon() > 0) {
                    iconWeather.setImageResource(WeatherIconMapper
                            .getIconResId(context, item.getDay().getIcon(), true));
                }

                // TextUtils.isEmpty also covers null, so a missing epoch date leaves the date text
                // unchanged.
                if (!TextUtils.isEmpty(item.getEpochDate())) {
                    dateTime.setText(TimeUtils.formatDateOrDash(context, item.getEpochDate()));
                }
                if (maxTemp != null) {
                    // Math.round gives 21.6 as 22 and -2.5 as -2.
                    maxTempValue.setText((useMetric ? Math.round(item.getMaxTemp().getValueUnitC()) : Math.round(item.getMaxTemp().getValueUnitF())) + "");
                }
                if (item.getMinTemp() != null) {
                    // Uses the same rule as the maximum: useMetric picks the C value, otherwise
                    // the F value, rounded.
                    minTempValue.setText((useMetric ? Math.round(item.getMinTemp().getValueUnitC()) : Math.round(item.getMinTemp().getValueUnitF())) + "");
                }
                if (item.getDay() != null) {
                    weatherDayPharse.setText(context.getString(R.string.day_day_label) + " " + item.getDay().getLongPhrase());
                }
                if (item.getNight() != null) {
                    weatherNightPharse.setText(context.getString(R.string.night_night_label) + " " + item.getNight().getLongPhrase());
                }
                if (item.getDay() != null) {
                    // Comes from the day part only. The night part's value is never shown.
                    preciptation_pecent.setText(item.getDay().getPrecipitationProbability() + "%");
                }

            }
        }
    }

    class VHAdmodNativeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adView)
        TemplateView templateView;

        public VHAdmodNativeHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declared after its uses but initialized with the instance, before the constructor body runs,
     * so it is never null in the methods above.
     */
    private Map<Integer, UnifiedNativeAd> nativeAds = new HashMap<>();

}
