/*
 * Feeds a RecyclerView with detailed hourly forecast rows grouped under date headers, plus a
 * native ad row wherever the list holds null. updateSections turns each row's formatted date into
 * sectionStarts, which onBindViewHolder reads to decide whether a row shows its title. insertAd
 * adds a placeholder row, moves the stored ads to keep up with it, rebuilds sectionStarts and then
 * refreshes the whole list. Temperature, clock and wind units come from the SettingMapping and are
 * read once per hourly holder.
 */
package com.core.imosys.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.WindMapping;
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
import java.util.TreeSet;

import pl.droidsonroids.gif.GifImageView;

public class HourlyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int viewTypeHourly = 1;
    private static int viewTypeAd = 0;
    /**
     * Holds one entry per item: i + 1 where row i begins a new date and 0 elsewhere, so a section
     * start is never zero, row 0 included. Its length must equal items.size(), which is why it is
     * reallocated before each rebuild.
     */
    private int[] sectionStarts;
    private ArrayList<HourMapping> items = new ArrayList<>();
    private Context context;
    private Map<Integer, UnifiedNativeAd> adViews = new HashMap<>();
    private SettingMapping settings;

    public HourlyDetailAdapter(Context context, ArrayList<HourMapping> items, SettingMapping settings) {
        this.context = context;
        this.items.addAll(items);
        this.settings = settings;
        this.sectionStarts = new int[items.size()];
        this.updateSections();
    }

    /**
     * Turns the formatted date of each item into section starts; e.g. dates [A, A, null, B, B]
     * give sectionStarts [1, 0, 0, 4, 0].
     */
    private void updateSections() {
        ArrayList<String> sectionTitles = new ArrayList<>();
        for (HourMapping item : items) {
            // Ad placeholders get a null title, so the loop below skips them.
            sectionTitles.add(item != null ? TimeUtils.formatDateTime(context, item.getDateTime()) : null);
        }
        // Every entry is reset first, because the loop below only writes section starts.
        for (int i = 0; i < sectionStarts.length; i++) {
            sectionStarts[i] = 0;
        }
        if (sectionTitles.size() > 0 && sectionStarts.length > 0) {
            String preDate = sectionTitles.get(0);
            // Row 0 always opens a section, whether it is an hourly row or an ad.
            sectionStarts[0] = 1;
            for (int i = 1; i < sectionTitles.size(); i++) {
                if (sectionTitles.get(i) != null) {
                    // Compared against the last non-null title, so an ad between two rows of one
                    // day does not split the day; after a leading ad the first row starts a day.
                    if (!sectionTitles.get(i).equals(preDate)) {
                        // i + 1 keeps the value positive, because binding only checks for a value
                        // above zero.
                        sectionStarts[i] = i + 1;
                        preDate = sectionTitles.get(i);
                    }
                }
            }
        }
    }

    /**
     * position must be from 0 to the current size, or add throws. Later rows shift down by one and
     * the ad is stored under the placeholder's position; earlier ads at or after it move down too.
     */
    public void insertAd(UnifiedNativeAd nativeAd, int position) {
        items.add(position, null);
        // Keys are walked from highest to lowest over a copy. Moving key k to k + 1 therefore
        // never overwrites an ad at k + 1 that has not moved yet, and the map is not changed while
        // its own key set is being iterated. Example: with ads at 2 and 5, inserting at 3 leaves
        // ads at 2, 3 and 6.
        for (int key : new TreeSet<>(adViews.keySet()).descendingSet()) {
            if (key >= position) adViews.put(key + 1, adViews.remove(key));
        }
        adViews.put(position, nativeAd);
        // items grew by one, so an array of the new length is needed before sections are
        // recomputed.
        this.sectionStarts = new int[items.size()];
        this.updateSections();
        // Every row is rebound, since one insert can move the section starts and ad positions that
        // follow it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) {
            return viewTypeAd;
        }
        return viewTypeHourly;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An hourly row gets its item and whether sectionStarts marks it as a section start, which
        // decides if its date title is visible.
        if (holder instanceof VHourlyHorder) {
            ((VHourlyHorder) holder).bind(items.get(position), sectionStarts[position] > 0);
        } else if (holder instanceof VHAdmodNativeHolder) {
            VHAdmodNativeHolder adViewHolder = (VHAdmodNativeHolder) holder;
            // With no stored ads the template is left as it was; otherwise the ad under this exact
            // position is passed on.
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
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hourly, viewGroup, false);
            return new VHourlyHorder(v);
        }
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

        private boolean use12Hour, useCelsius;
        /**
         * Speed unit code from settings; bind handles codes 1 to 5.
         */
        private int windUnitType;

        /**
         * Unit settings are read once here, so each holder keeps the units that were set when it
         * was created.
         */
        private VHourlyHorder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            useCelsius = settings.getUnitsSetting().isCDegreeUnit();
            use12Hour = settings.getUnitsSetting().is12HFormat();
            windUnitType = settings.getUnitsSetting().getSpeed();
        }

        /**
         * The String.format calls below use the device's default locale.
         */
        @SuppressLint("DefaultLocale")
        private void bind(HourMapping item, boolean isShowTitle) {
            if (item != null) {
                sectionTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(item.getDateTime())) {
                    // Today's rows get the fixed label. Other days show the same formatted date
                    // that updateSections compares, so headers and grouping agree.
                    if (TimeUtils.isToday(item.getDateTime())) {
                        sectionTitle.setText(R.string.today_label);
                    } else {
                        sectionTitle.setText(TimeUtils.formatDateTime(context, item.getDateTime()));
                    }
                }
                if (item.getTemperature() != null) {
                    // The selected unit is rounded to a whole number, e.g. 18.5 shows as "19".
                    currentValue.setText(Math.round(useCelsius ? item.getTemperature().getValueUnitC() : item.getTemperature().getValueUnitF()) + "");
                }
                if (item.getRealFeelTemperature() != null) {
                    realValue.setText(Math.round(useCelsius ? item.getRealFeelTemperature().getValueUnitC() : item.getRealFeelTemperature().getValueUnitF()) + "");
                }
                if (item.getWeatherIcon() > 0) {
                    iconWeather.setImageResource(WeatherIconMapper.getIconResource(context, item.getWeatherIcon(), true));
                }
                if (!TextUtils.isEmpty(item.getDateTime())) {
                    hourValue.setText(TimeUtils.formatTimeStyled(item.getDateTime(), use12Hour));
                }
                weatherSummary.setText(item.getIconPhrase());
                if (item.getWindRealm() != null)
                    windDirection.setText(item.getWindRealm().getDirection());
                // The probability is shown with a space before the percent sign, e.g. 40 becomes
                // "40 %".
                preciptationPecent.setText(String.format("%s %%", String.valueOf(item.getPrecipitationProbability())));
                WindMapping wind = item.getWindRealm();
                // Without wind data, wind value and unit keep their previous text and bind ends here.
                if (wind == null) return;
                // Each code picks the matching speed getter and unit label. The speed is rounded
                // and printed with a leading space, e.g. 12.4 under code 1 shows " 12" with the
                // kmh_unit label. Any other code leaves both views unchanged.
                switch (windUnitType) {
                    case 1:
                        windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_KMH())));
                        windUnit.setText(R.string.kmh_unit);
                        break;
                    case 2:
                        windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_KPH())));
                        windUnit.setText(R.string.kph_unit);
                        break;
                    case 3:
                        windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_MPH())));
                        windUnit.setText(R.string.mph_unit);
                        break;
                    case 4:
                        windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_MS())));
                        windUnit.setText(R.string.ms_unit);
                        break;
                    case 5:
                        windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_BEA())));
                        windUnit.setText(R.string.beaufort_unit);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
