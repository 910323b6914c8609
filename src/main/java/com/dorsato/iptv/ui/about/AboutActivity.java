/*
 * Shows an about screen with a title and a version line, and closes itself when the back control
 * is tapped. The setup hooks from BaseActivity are left empty; onCreate binds the annotated views
 * and fills them, and the bound back click calls finish.
 */
package com.dorsato.iptv.ui.about;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.version_name)
    TextView versionName;

    @Override
    public int getLayoutId() {
        return R.layout.actiivty_about;
    }

    @Override
    protected void setupViews() {
    }

    @Override
    public void setupData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two TextView fields stay null until ButterKnife.bind runs, so the setText calls
        // below must come after it.
        ButterKnife.bind(this);
        screenTitle.setText(getString(R.string.about_set_label));
        versionName.setText(String.format("%s: %s", getString(R.string.version), "3.19"));
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {

    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        this.finish();
    }
}
