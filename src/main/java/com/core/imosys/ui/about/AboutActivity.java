/*
 * Shows the about screen. It binds the title and version views, fills them in onCreate and closes
 * when the back action is tapped.
 */
package com.core.imosys.ui.about;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.version_name)
    TextView versionName;

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_about;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills screenTitle and versionName, so it must run before the setText calls
        // below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        screenTitle.setText(getString(R.string.about_set_label));
        // Gives text of the form "<version label>: 3.19". The version is a fixed literal here and
        // is not read from the package.
        versionName.setText(String.format("%s: %s", getString(R.string.version), "3.19"));
    }

    @Override
    public void showTemplateAd(UnifiedNativeAd unifiedNativeAd) {

    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        // Closing the activity returns to whatever screen opened it.
        finish();
    }
}
