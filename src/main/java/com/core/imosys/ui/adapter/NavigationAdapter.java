package com.core.imosys.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsato.iptv.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows one header card per location. The card at position 0 never offers delete.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.VHLocationView> {

    private List<LocationWeatherMapping> locations = new ArrayList<>();
    private OnLocationClickListener listener;
    private SettingMapping settings;
    private Context context;

    /**
     * Copies the given locations, so later changes to the caller's list are not seen
     * until updateLocations is called.
     */
    public NavigationAdapter(Context context, List<LocationWeatherMapping> locations, OnLocationClickListener listener, SettingMapping settings) {
        this.context = context;
        this.locations.addAll(locations);
        this.listener = listener;
        this.settings = settings;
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
         * Read when the holder is constructed and again on each bind, so it follows the settings
         * that updateLocations passes.
         */
        boolean useCelsius = settings.getUnitsSetting().isCDegreeUnit();

        private VHLocationView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindLocation(LocationWeatherMapping locationWeather) {
            useCelsius = settings.getUnitsSetting().isCDegreeUnit();
            // A recycled card is cleared first, so a location with no current temperature is left
            // blank, as in the program's drawer, and one without an icon shows none, never the
            // previous location's.
            Glide.with(context).clear(bgImage);
            todayDegreeValue.setText(null);
            unitReal.setText(null);
            iconWeather.setImageDrawable(null);
            location.setText(null);
            if (locationWeather == null || locationWeather.getCurrentTemp() == null) return;
            // background image for the weather code
            Glide.with(context).load(WeatherIconMapper.getBackgroundImage(context, locationWeather.getCurrentWeatherIcon())).into(bgImage);

            // today degree and unit
            unitReal.setText(useCelsius ? "C" : "F");
            // Rounded to the nearest whole degree, e.g. 21.5 shows as "22" and -0.4 as "0".
            todayDegreeValue.setText("" + Math.round(useCelsius ? locationWeather.getCurrentTemp().getValueUnitC() : locationWeather.getCurrentTemp().getValueUnitF()) + "");

            // An icon code of 0 or below leaves the icon cleared.
            if (locationWeather.getCurrentWeatherIcon() > 0) {
                iconWeather.setImageResource(WeatherIconMapper.getIconResId(context, locationWeather.getCurrentWeatherIcon(), true));
            }
            Logger.logBanner("Bind Data = "+locationWeather.getPlace());
            location.setText(locationWeather.getPlace());
        }

        @OnClick(R.id.layout_delete)
        public void onViewClicked() {
            // Reports the holder's current adapter position, which can differ from the one it was
            // bound at.
            if (listener!=null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onLocationClick(locations.get(getAdapterPosition()),getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public VHLocationView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_header, parent, false);
        return new VHLocationView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VHLocationView holder, int position) {
        holder.bindLocation(locations.get(position));
        // Position 0 hides the delete control, so the first location cannot be removed from this
        // list.
        holder.layout_delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    public void updateLocations(List<LocationWeatherMapping> newLocations, SettingMapping settings){
        locations.clear();
        locations.addAll(newLocations);
        this.settings = settings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public interface OnLocationClickListener{
        void onLocationClick(LocationWeatherMapping location, int pos);
    }
}
