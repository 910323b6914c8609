/*
 * Hosts DemoFragment in a single container view and has no presenter, ad display or listeners of
 * its own.
 */
package com.core.imosys.ui.fragement_demo;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

public class DemoActivity extends BaseActivity {

    @BindView(R.id.container) FrameLayout container;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_demo;
    }

    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {

    }

    @Override
    protected void initData() {
        // The fragment is tagged with its class name so it can later be found by that tag.
        addFragment(DemoFragment.newInstance(), DemoFragment.class.getName(), R.id.container);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {

    }
}
