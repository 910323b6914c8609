/*
 * Fragment that shows a native ad view and asks its presenter to load a native ad through the host
 * activity. Views are bound when the view is created, and the presenter is injected and attached
 * in bindViews. When the view is destroyed, the presenter is detached before the view bindings are
 * released.
 */
package com.core.imosys.ui.fragement_demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.MvpView;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsato.iptv.ui.custom.NativeAdsView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class DemoFragment extends BaseFragment implements MvpView {
    @Inject DemoPresenter<Object> presenter;

    private Unbinder viewUnbinder;

    public static DemoFragment newInstance() {
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.nativeAdsView) NativeAdsView nativeAdsView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindViews(View view) {
        // Injection must come before attachView, because presenter stays null until then.
        getAppComponent().injectDemoFragment(this);
        setUnbinder(ButterKnife.bind(this, view));
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        // The load request receives the host activity rather than the fragment.
        presenter.loadNativeAd(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {

    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling back into a view whose fields unbind is
        // about to clear.
        presenter.detachView();
        super.onDestroyView();
        viewUnbinder.unbind();
    }
}
