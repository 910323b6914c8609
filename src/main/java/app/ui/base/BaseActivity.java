/*
 * Abstract base for the app's activities that wraps the base context for ViewPump, builds a
 * per-activity injector, then runs subclass hooks in a fixed order. It also offers shared
 * progress, message, keyboard, permission, fragment and native-ad helpers. onCreate sets the
 * layout from getLayoutResId and builds the injector, then calls initWindow, hideKeyboard and
 * initAnalytics, and last the subclass hooks initViews, initData and initListeners, so the views
 * and getAppComponent are ready before any hook runs. A subclass that binds views hands its
 * Unbinder over through setUnbinder, and onDestroy releases it. BaseFragment forwards its
 * progress, message and ad calls to this class.
 */
package app.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.component.UiComponentImpl;
import app.di.component.UiMembersInjector;
import app.di.provider.ActivityModule;
import app.main.MainApplication;
import app.util.Logger;
import app.util.UiUtils;

import butterknife.Unbinder;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorsato.iptv.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import lib.ui.window.WindowHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Activity class
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {


    /**
     * Built in onCreate from the application component and an ActivityModule for this activity;
     * null before onCreate.
     */
    private UiMembersInjector appComponent;
    /**
     * Set by subclasses through setUnbinder; when none was given, onDestroy skips unbinding.
     */
    @Nullable
    private Unbinder unbinder;
    /**
     * Fetched lazily in initAnalytics, so repeated calls reuse one instance.
     */
    private FirebaseAnalytics analytics;

    /**
     * The dialog last opened by showProgress, kept so hideProgress can cancel it.
     */
    private BottomSheetDialog progressDialog;

    /**
     * Init Window
     */
    private void initWindow() {
        WindowHelper.setup(this);
    }

    /**
     * Inflated by onCreate before any init hook runs.
     */
    protected abstract int getLayoutResId();

    /**
     * init Analytics
     */
    private void initAnalytics() {

        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this);
        }

    }

    public UiMembersInjector getAppComponent() {
        return appComponent;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Empty hook that BaseFragment.onAttach calls when a fragment attaches to this activity;
     * subclasses may override it.
     */
    public void onActivityAttached() {

    }

    protected abstract void initViews();

    protected abstract void initListeners();


    @Override
    public void hideProgress() {
        // Only a dialog that is still showing is cancelled, so a call with no dialog, or a second
        // call, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.cancel();
        }
    }

    @Override
    public void showProgress() {
        // Closing any open dialog first keeps at most one progress dialog on screen across
        // repeated calls.
        hideProgress();
        progressDialog = UiUtils.showProgressDialog(this);
    }

    protected abstract void initData();

    @TargetApi(Build.VERSION_CODES.M)
    protected boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so the check returns true without
        // asking the system.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermissionsIfNeeded(String[] permission, int request) {
        // On older versions nothing is requested, which matches hasPermission already reporting
        // true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(permission, request);
        }
    }

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Method to hide keyboard after key board shown
     */
    public void hideKeyboard() {

        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void addFragment(Fragment fragment, String tag, @IdRes int viewId) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The transaction goes on the back stack under the same tag, so Back removes the fragment
        // again.
        mFragmentTransaction.add(viewId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Wrapping the context routes view inflation through ViewPump interceptors for every
        // activity built on this class.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        UiComponentImpl.UiComponentBuilder builder = UiComponentImpl.builder();
        builder.activityModule(new ActivityModule(this));
        // The Application must be a MainApplication, or this cast throws.
        builder.appComponent(((MainApplication) getApplication()).getAppComponent());


        appComponent = builder.build();

        initWindow();
        hideKeyboard();
        initAnalytics();
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the view references held by the binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Empty by default; subclasses override it to display the ad that NativePresenter passes in
     * once it loads.
     */
    @Override
    public void showNativeAd(NativeAd nativeAd, Context context) {

    }

    public void inflateNativeAd(NativeAd nativeAd, Context context, NativeAdLayout nativeAdLayout) {
        // A missing ad or container makes the whole call a no-op.
        if (nativeAdLayout == null || nativeAd == null) {
            return;
        }
        Logger.logDebug("inflateFbNativeAd --> ");
        // Unregister last ad
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_adview, nativeAdLayout, false);
        // Earlier ad views are removed first, so the layout holds only this ad.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

}
