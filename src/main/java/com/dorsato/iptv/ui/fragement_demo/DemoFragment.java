/*
 * Demo fragment that injects a presenter, binds its native ad view and asks the presenter to load
 * a native ad for the host activity. Views are bound in onCreateView and again in bindViews, and
 * each binding keeps its own unbinder. On view teardown the presenter is destroyed and the
 * onCreateView binding is released.
 */
package com.dorsato.iptv.ui.fragement_demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseFragment;
import com.dorsato.iptv.ui.base.MvpView;
import com.dorsato.iptv.ui.custom.NativeAdsView;

import javax.inject.Inject;

public class DemoFragment extends BaseFragment implements MvpView {
    private Unbinder viewUnbinder;

    @Inject
    DemoPresenterContract<Object> presenter;

    @BindView(R.id.nativeAdsView)
    NativeAdsView nativeAdsView;

    public static DemoFragment newInstance() {
        // Attaches an empty arguments bundle, so getArguments returns a bundle rather than null.
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void bindViews(View v) {
        // Injection comes first so the presenter is set before attachView uses it.
        getComponent().injectDemoFragment(this);
        setUnbinder(ButterKnife.bind(this, v));
        presenter.attachView(this);
    }

    @Override
    protected void setupData() {
        // Passes the host activity to the presenter for the ad load.
        presenter.loadAdmobNativeAd(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, which leaves the fragment manager to add the view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released first, and viewUnbinder is released last, after the base
        // teardown.
        presenter.destroy();
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd ad) {

    }
}
