/*
 * Hosts DemoFragment inside a frame container; the data, ad and listener hooks are left empty.
 */
package com.dorsato.iptv.ui.fragement_demo;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;

public class DemoActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the layout for the container
        // lookup; a missing container throws.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void setupViews() {
        // The fragment's class name serves as its tag, so it can be looked up again by that name.
        addFragment(DemoFragment.newInstance(), DemoFragment.class.getName(), R.id.container);
    }

    @Override
    public void setupData() {
    }


    @Override
    public void showAdmobNativeAd(UnifiedNativeAd ad) {

    }

    @Override
    protected void setupListeners() {

    }
}
