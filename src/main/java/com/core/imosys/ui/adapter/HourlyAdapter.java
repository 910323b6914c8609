/*
 * Feeds a RecyclerView with one row per hourly forecast entry, plus a native ad row wherever the
 * list holds null. getItemViewType sends null entries to the ad type and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then either fills an hourly row from its
 * HourMapping or hands the ad stored for that position to the template view. Display units come
 * from the SettingMapping passed in and are read once per hourly holder.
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

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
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

import pl.droidsonroids.gif.GifImageView;

public class HourlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int viewTypeHourly = 1;
    private static int viewTypeAd = 0;
    /**
     * Filled by addAll in the constructor, so later adds or removals on the caller's list do not
     * reach the adapter. Null entries stand for ad slots.
     */
    private ArrayList<HourMapping> items = new ArrayList<>();
    /**
     * Ads keyed by the adapter position of their null placeholder row.
     */
    private Map<Integer, UnifiedNativeAd> adViews = new HashMap<>();
    private Context context;
    private SettingMapping settings;

    public HourlyAdapter(Context context, ArrayList<HourMapping> items, SettingMapping settings) {
        this.context = context;
        this.settings = settings;
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null)
            return viewTypeAd;
        return viewTypeHourly;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HHourlyHolder) {
            HourMapping item = items.get(position);
            HHourlyHolder hourlyHolder = (HHourlyHolder) holder;
            if (item != null)
                hourlyHolder.bind(item);
        } else if (holder instanceof VHAdmodNativeHolder) {
            VHAdmodNativeHolder adViewHolder = (VHAdmodNativeHolder) holder;
            // With an empty map the template keeps whatever it showed before; otherwise the ad
            // stored under this exact position is passed on.
            if (adViews.size() > 0) {
                UnifiedNativeAd nativeAd = adViews.get(position);
                adViewHolder.templateView.setNativeAd(nativeAd);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeHourly) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_hourly, viewGroup, false);
            return new HHourlyHolder(view);
        }
        // Every view type other than the hourly one gets the ad layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_admod_native, viewGroup, false);
        return new VHAdmodNativeHolder(view);
    }

    class VHAdmodNativeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adView)
        TemplateView templateView;

        public VHAdmodNativeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HHourlyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.temp_value)
        TextView tempValue;
        @BindView(R.id.weather_icon)
        GifImageView weatherIcon;
        @BindView(R.id.hour_value)
        TextView hourValue;

        /**
         * Read from settings once when the holder is created, then reused for every row this
         * holder binds.
         */
        private boolean use12Hour, useCelsius;

        private HHourlyHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            useCelsius = settings.getUnitsSetting().isCDegreeUnit();
            use12Hour = settings.getUnitsSetting().is12HFormat();
        }

        private void bind(HourMapping item) {
            if (item != null) {
                if (item.getTemperature() != null) {
                    // The chosen unit's value is rounded to a whole number and shown without a
                    // unit sign, e.g. 21.6 becomes "22".
                    tempValue.setText(Math.round(useCelsius ? item.getTemperature().getValueUnitC() : item.getTemperature().getValueUnitF()) + "");
                }
                // Icon codes of zero or below leave the image that the recycled view already
                // shows.
                if (item.getWeatherIcon() > 0) {
                    weatherIcon.setImageResource(WeatherIconMapper.getIconResource(context, item.getWeatherIcon(), true));
                }
                if (!TextUtils.isEmpty(item.getDateTime())) {
                    // The clock style follows the 12-hour setting read in the constructor.
                    hourValue.setText(TimeUtils.formatTimeStyled(item.getDateTime(), use12Hour));
                }
            }
        }
    }
}
