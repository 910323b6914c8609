/*
 * Lists locations with their current weather, one card per location, with a delete area on every
 * card except the first. The adapter copies the list it is given. updateLocations replaces both
 * the list and the settings and redraws all rows. Each bind reads the temperature unit from the
 * current settings and then fills the card or blanks it. A delete tap passes the row's location
 * and adapter position to the OnLocationClickListener.
 */
package com.dorsato.iptv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.VHLocationView> {

    private List<LocationWeatherMapping> locations = new ArrayList<>();
    /**
     * May be null, in which case clicks are ignored.
     */
    private OnLocationClickListener listener;
    private Context context;
    private SettingMapping settings;

    public NavigationAdapter(Context context, List<LocationWeatherMapping> locations, OnLocationClickListener listener, SettingMapping settings) {
        this.context = context;
        this.locations.addAll(locations);
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public void onBindViewHolder(@NonNull VHLocationView holder, int position) {
        holder.bindLocation(locations.get(position));
        // Set on every bind so a recycled card does not keep the visibility of its previous
        // position; row 0 never shows the delete area.
        holder.layout_delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public VHLocationView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nav_header, parent, false);
        return new VHLocationView(v);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    /**
     * The list and the settings are both replaced before notifyDataSetChanged, so rebound rows see
     * the new unit choice.
     */
    public void updateLocations(List<LocationWeatherMapping> locations, SettingMapping setting) {
        this.locations.clear();
        this.locations.addAll(locations);
        this.settings = setting;
        notifyDataSetChanged();
    }

    class VHLocationView extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_image)
        ImageView bgImage;
        @BindView(R.id.today_degree_value)
        TextView todayDegreeValue;
        @BindView(R.id.unit_real)
        TextView unitReal;
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.layout_delete)
        FrameLayout layout_delete;

        /**
         * Read again on every bind, from the adapter's current settings.
         */
        boolean celsius = settings.getUnitsSetting().isCDegreeUnit();

        private VHLocationView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindLocation(LocationWeatherMapping location) {
            celsius = settings.getUnitsSetting().isCDegreeUnit();
            // Rows with no location or no current temperature are left blank.
            if (location != null && location.getCurrentTemp() != null) {
                // The background image is chosen from the current weather icon code and loaded
                // with Glide.
                Glide.with(context)
                        .load(WeatherIconMapper.getBackgroundImage(context, location.getCurrentWeatherIcon()))
                        .into(bgImage);
                unitReal.setText(celsius ? "C" : "F");
                // Rounds to whole degrees in the chosen unit, e.g. 21.4 shows as 21.
                todayDegreeValue.setText((celsius ? Math.round(location.getCurrentTemp().getValueUnitC()) : Math.round(location.getCurrentTemp().getValueUnitF())) + "");
                // Only positive icon codes are mapped to an icon resource.
                if (location.getCurrentWeatherIcon() > 0)
                    iconWeather.setImageResource(WeatherIconMapper.getIconResource(context, location.getCurrentWeatherIcon(), true));
                Logger.e("Bind Data = " + location.getPlace());
                this.location.setText(location.getPlace());
            } else {
                // A recycled row must not keep the values of the location it showed before.
                Glide.with(context).clear(bgImage);
                iconWeather.setImageDrawable(null);
                todayDegreeValue.setText("");
                unitReal.setText("");
                this.location.setText("");
            }
        }

        @OnClick(R.id.layout_delete)
        public void onViewClicked() {
            // getAdapterPosition returns NO_POSITION while the row is being removed, or after the
            // data set has changed but before the next layout; such clicks are ignored. The
            // listener gets the current position, not the one the row was bound at.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onLocationSelected(locations.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    /**
     * Callback for taps on a card's delete area, given that card's location and adapter position.
     */
    public interface OnLocationClickListener {
        void onLocationSelected(LocationWeatherMapping location, int position);
    }
}
