/*
 * Abstract fragment base that forwards messages, progress and Facebook native ad inflation to the
 * BaseActivity it is attached to. onAttach keeps the host only when it is a BaseActivity, and
 * onDetach clears it, so every forwarded call is skipped silently while the fragment is detached
 * or hosted by another activity. onViewCreated calls bindViews, setupListeners and then setupData
 * on the inflated layout.
 */
package com.dorsato.iptv.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.dorsato.iptv.component.UiComponent;

public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity activity;
    private Unbinder unbinder;


    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    @Override
    public void hideProgress() {
        if(activity != null) {
            activity.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if(activity != null) {
            activity.showProgress();
        }
    }

    @Override
    public void showFbNativeAd(NativeAd nativeAd, Context context) {

    }

    protected abstract int getLayoutId();

    protected UiComponent getComponent() {
        // Unlike the forwarding methods, this has no null check, so it throws NullPointerException
        // when no BaseActivity is attached.
        return activity.getComponent();
    }

    protected BaseActivity getBaseActivity() {
        return this.activity;
    }

    protected abstract void bindViews(View view);

    protected abstract void setupListeners();

    protected abstract void setupData();

    /**
     * Three-argument overload, separate from the MvpView method above, which does nothing here;
     * this one inflates the ad through the host activity.
     */
    public void showFbNativeAd(NativeAd nativeAd, Context context, NativeAdLayout mAdContainer) {

        if (activity != null) {
            activity.inflateFbNativeAd(nativeAd, context, mAdContainer);
        }
    }

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves the field null, and onFragmentAttached is not
        // called.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        // Released in onDestroy rather than onDestroyView, so the bindings last until the fragment
        // itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupListeners();
        setupData();
    }

}
