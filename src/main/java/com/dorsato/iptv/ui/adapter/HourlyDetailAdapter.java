/*
 * Shows hourly forecast rows, with native ads inserted between them. The adapter keeps its own
 * copy of the hours list, where a null entry is an ad slot. getItemViewType maps null to the ad
 * type and any other entry to the hourly type, and onCreateViewHolder inflates the matching
 * layout. computeSections marks the first row of each run of rows with the same formatted date, so
 * the hourly holder shows a heading there. addNativeAd inserts a slot, shifts the stored ads and
 * recomputes those marks.
 */
package com.dorsato.iptv.ui.adapter;

import android.annotation.SuppressLint;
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
import com.dorsato.iptv.data.mapping.WindMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import pl.droidsonroids.gif.GifImageView;

public class HourlyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the rows; null entries are ad placeholders, and indexes here are adapter
     * positions.
     */
    private ArrayList<HourMapping> hours = new ArrayList<>();
    private Context context;
    private SettingMapping settings;
    /**
     * These are the values returned by getItemViewType; onCreateViewHolder treats any type other
     * than hourlyViewType as an ad.
     */
    private static int adViewType = 0;
    private static int hourlyViewType = 1;
    /**
     * Holds one entry per row: 0 means the row continues the current section, and any positive
     * value means it starts a new one. Its length must equal hours.size(), so it is reallocated
     * whenever a row is inserted.
     */
    private int[] sectionIndexes;
    /**
     * Ads keyed by the adapter position of their null placeholder row.
     */
    private Map<Integer, UnifiedNativeAd> nativeAds = new HashMap<>();

    public HourlyDetailAdapter(Context context, ArrayList<HourMapping> hours, SettingMapping setting) {
        this.context = context;
        // addAll copies the entries into this adapter's list, so inserting ad placeholders later
        // does not change the caller's list.
        this.hours.addAll(hours);
        this.settings = setting;
        sectionIndexes = new int[hours.size()];
        // Sections Indexes
        computeSections();
    }

    /**
     * Finds section starts by comparing each row's formatted date with the date of the last
     * section start. Example: dates A, A, B, ad, B give [1, 0, 3, 0, 0]. Row 2 differs from A, so
     * it gets 2 + 1 = 3 and becomes the new parent. The ad row is null and is skipped, and row 4
     * equals B.
     */
    private void computeSections() {
        ArrayList<String> sections = new ArrayList<>();
        for (HourMapping mapping : hours) {
            sections.add(mapping != null ? TimeUtils.formatDateOrDash(context, mapping.getDateTime()) : null);
        }
        for (int j = 0; j < sectionIndexes.length; j++) {
            sectionIndexes[j] = 0;
        }
        if (sections.size() > 0 && sectionIndexes.length > 0) {
            // Set first section
            String parent = sections.get(0);
            // The first row always opens a section, even when it is an ad placeholder.
            sectionIndexes[0] = 1;
            // Compute next sections
            for (int i = 1; i < sections.size(); i++) {
                if (sections.get(i) != null) {
                    if (!sections.get(i).equals(parent)) {
                        // Stores i + 1 rather than i so the value is always positive;
                        // onBindViewHolder only tests whether it is above 0.
                        sectionIndexes[i] = i + 1;
                        parent = sections.get(i);
                    }
                }
            }
        }
    }

    /**
     * Inserts a null placeholder at pos, which shifts later rows down by one. The ad is stored
     * under that same position, and ads at or after it move down with their rows. The section
     * array is rebuilt because the list size changed, and then every row is rebound.
     */
    public void addNativeAd(UnifiedNativeAd ad, int pos) {
        this.hours.add(pos, null);
        // Keys are moved from highest to lowest, so moving key k to k + 1 never overwrites an ad
        // that has not moved yet. Example: with ads at 3 and 5 and pos 3, 5 moves to 6, then 3
        // moves to 4, and the new ad takes 3.
        for (int key : new TreeSet<>(nativeAds.keySet()).descendingSet()) {
            if (key >= pos) nativeAds.put(key + 1, nativeAds.remove(key));
        }
        nativeAds.put(pos, ad);
        sectionIndexes = new int[hours.size()];
        computeSections();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    @Override
    public int getItemViewType(int position) {
        return hours.get(position) != null ? hourlyViewType : adViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An hourly row shows its heading only when its section index is positive, that is, when
        // it starts a new date.
        if (holder instanceof VHourlyHorder) {
            ((VHourlyHorder) holder).bindMapping(hours.get(position), sectionIndexes[position] > 0);
        } else if (holder instanceof VHAdmodNativeHolder) {
            VHAdmodNativeHolder vh = (VHAdmodNativeHolder) holder;
            // Looks up the ad stored for this exact position; the size check only skips the lookup
            // when the map holds no ads at all.
            if (nativeAds.size() > 0) {
                UnifiedNativeAd nativeAd = nativeAds.get(position);
                vh.templateView.setNativeAd(nativeAd);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == hourlyViewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_hourly, parent, false);
            return new VHourlyHorder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_admod_native, parent, false);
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

    class VHourlyHorder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_title)
        TextView sectionTitle;
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.hour_value)
        TextView hourValue;
        @BindView(R.id.preciptation_pecent)
        TextView preciptationPecent;
        @BindView(R.id.current_value)
        TextView currentValue;
        @BindView(R.id.real_value)
        TextView realValue;
        @BindView(R.id.weather_summary)
        TextView weatherSummary;
        @BindView(R.id.wind_value)
        TextView windValue;
        @BindView(R.id.wind_unit)
        TextView windUnit;
        @BindView(R.id.wind_direction)
        TextView windDirection;
        /**
         * Unit settings are read once, in the constructor, so a holder keeps the units in force
         * when it was created.
         */
        private boolean celsius, use12Hour;
        private int speedUnit;

        private VHourlyHorder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Init Setting
            celsius = settings.getUnitsSetting().isCDegreeUnit();
            use12Hour = settings.getUnitsSetting().is12HFormat();
            // Get Speed Setting
            speedUnit = settings.getUnitsSetting().getSpeed();
        }

        @SuppressLint("DefaultLocale")
        private void bindMapping(HourMapping mapping, boolean isSection) {
            if (mapping != null) {
                sectionTitle.setVisibility(isSection ? View.VISIBLE : View.GONE);
                // The heading reads the today label when the row's time falls on the current day.
                // Otherwise it shows the same formatted date that computeSections compares.
                if (!TextUtils.isEmpty(mapping.getDateTime())) {
                    if (TimeUtils.isToday(mapping.getDateTime())) {
                        sectionTitle.setText(R.string.today_label);
                    } else {
                        sectionTitle.setText(TimeUtils.formatDateOrDash(context, mapping.getDateTime()));
                    }
                }
                // Temperatures are rounded to whole degrees in the chosen unit, e.g. 21.6 shows as
                // 22, and are appended to an empty string to make text.
                if (mapping.getTemperature() != null)
                    currentValue.setText((celsius ?
                            Math.round(mapping.getTemperature().getValueUnitC()) :
                            Math.round(mapping.getTemperature().getValueUnitF()))
                            + "");
                if (mapping.getRealFeelTemperature() != null)
                    realValue.setText((celsius ?
                            Math.round(mapping.getRealFeelTemperature().getValueUnitC()) :
                            Math.round(mapping.getRealFeelTemperature().getValueUnitF()))
                            + "");
                if (mapping.getWeatherIcon() > 0)
                    iconWeather.setImageResource(WeatherIconMapper.getIconResource(context, mapping.getWeatherIcon(), true));
                if (!TextUtils.isEmpty(mapping.getDateTime()))
                    hourValue.setText(TimeUtils.formatTimeStyled(mapping.getDateTime(), use12Hour));
                weatherSummary.setText(mapping.getIconPhrase());
                if (mapping.getWindRealm() != null)
                    windDirection.setText(mapping.getWindRealm().getDirection());

                // The probability is printed with a space and a literal percent sign after it,
                // e.g. 40 becomes "40 %".
                preciptationPecent.setText(String.format("%s %%", String.valueOf(mapping.getPrecipitationProbability())));

                WindMapping windMapping = mapping.getWindRealm();
                if (windMapping != null) {
                    // speedUnit picks the speed value and its label: 1 uses KMH with kmh_unit, 2
                    // uses KPH with kph_unit, 3 uses MPH, 4 uses MS and 5 uses BEA, each with its
                    // own unit string. Any other value leaves both wind views untouched. Each
                    // value is rounded and has a leading space.
                    switch (speedUnit) {
                        case 1:
                            windValue.setText(
                                    String.format(" %d",
                                            Math.round(windMapping.getSpeedUnit_KMH())));
                            windUnit.setText(R.string.kmh_unit);
                            break;
                        case 2:
                            windValue.setText(
                                    String.format(" %d",
                                            Math.round(windMapping.getSpeedUnit_KPH())));
                            windUnit.setText(R.string.kph_unit);
                            break;
                        case 3:
                            windValue.setText(
                                    String.format(" %d",
                                            Math.round(windMapping.getSpeedUnit_MPH())));
                            windUnit.setText(R.string.mph_unit);
                            break;
                        case 4:
                            windValue.setText(
                                    String.format(" %d",
                                            Math.round(windMapping.getSpeedUnit_MS())));
                            windUnit.setText(R.string.ms_unit);
                            break;
                        case 5:
                            windValue.setText(
                                    String.format(" %d",
                                            Math.round(windMapping.getSpeedUnit_BEA())));
                            windUnit.setText(R.string.beaufort_unit);
                            break;
                    }
                }
            }
        }
    }
}
