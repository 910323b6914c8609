/*
 * Shows radio groups for temperature, time format, distance, wind speed and pressure. setupData
 * injects the presenter, reads the first-run flag, attaches the view and requests the stored
 * units, which come back through showUnits. The OK button turns the checked radios into booleans
 * and 1-based indices for saveUnits. Both closeScreen and back handling depend on the first-run
 * flag.
 */
package com.dorsato.iptv.ui.units;

import android.content.Intent;
import android.widget.RadioGroup;

import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.main.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import javax.inject.Inject;

/**
 * Units picker. Opened from the settings menu, or on first run after the language picker with
 * EXTRA_COMMAND = EXTRA_FIST_RUN, when leaving it opens the main screen.
 */
public class UnitsActivity extends BaseActivity implements UnitsView {

    // Radio ids in unit order: wind speed 1-6 and pressure 1-5 as getUnitsSetting() numbers them.
    private static final int[] SPEED_IDS = {R.id.rd_kmh, R.id.rd_kph, R.id.rd_mph, R.id.rd_ms, R.id.rd_beaufort, R.id.rd_fts};
    /**
     * Order matters: an id's index plus one is the unit number sent to and received from the
     * presenter.
     */
    private static final int[] PRESSURE_IDS = {R.id.rd_mbar, R.id.rd_inhg, R.id.rd_psi, R.id.rd_bar, R.id.rd_mmhg};

    @Inject
    UnitsPresenter<UnitsView> presenter;

    private boolean firstRun;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_units;
    }

    @Override
    protected void setupData() {
        // Injection has to come before attachView and loadUnits, which both use presenter.
        getComponent().injectUnitsActivity(this);
        firstRun = "EXTRA_FIST_RUN".equals(getIntent().getStringExtra("EXTRA_COMMAND"));
        presenter.attachView(this);
        presenter.loadUnits();
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void setupListeners() {
        findViewById(R.id.action_back).setOnClickListener(v -> onBackPressed());
        // Example: with Beaufort checked, indexOf returns 4 and saveUnits receives speed 5.
        findViewById(R.id.cmd_ok).setOnClickListener(v -> presenter.saveUnits(
                checked(R.id.group_temperature) == R.id.rd_celsius,
                checked(R.id.group_time) == R.id.rd_12h,
                checked(R.id.group_distance) == R.id.rd_km,
                indexOf(SPEED_IDS, checked(R.id.group_speed)) + 1,
                indexOf(PRESSURE_IDS, checked(R.id.group_pressure)) + 1));
    }

    @Override
    public void showUnits(boolean isCDegree, boolean is12H, boolean isKm, int speed, int pressure) {
        check(R.id.group_temperature, isCDegree ? R.id.rd_celsius : R.id.rd_fahrenheit);
        check(R.id.group_time, is12H ? R.id.rd_12h : R.id.rd_24h);
        check(R.id.group_distance, isKm ? R.id.rd_km : R.id.rd_mi);
        // Out-of-range numbers are clamped: 0 or below selects the first radio, and anything above
        // 6 selects the last.
        check(R.id.group_speed, SPEED_IDS[Math.max(0, Math.min(speed, SPEED_IDS.length) - 1)]);
        check(R.id.group_pressure, PRESSURE_IDS[Math.max(0, Math.min(pressure, PRESSURE_IDS.length) - 1)]);
    }

    @Override
    public void closeScreen() {
        if (firstRun) {
            // On first run, leaving opens the main screen; finish removes this screen either way.
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // On first run the units have to be confirmed, as the language had to be.
        if (!firstRun)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {
    }

    private int checked(int groupId) {
        // Returns -1 when no radio in the group is checked.
        return ((RadioGroup) findViewById(groupId)).getCheckedRadioButtonId();
    }

    private void check(int groupId, int radioId) {
        ((RadioGroup) findViewById(groupId)).check(radioId);
    }

    private static int indexOf(int[] ids, int id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id)
                return i;
        }
        // An id not in the list, including the -1 for nothing checked, maps to index 0, so
        // saveUnits receives unit 1.
        return 0;
    }
}
