/*
 * Abstract base activity that holds the shared setup, progress display, messages and native ad
 * rendering. onCreate sets the layout from getLayoutId and builds a UiComponent from an
 * ActivityModule plus the application's AppComponent. It then runs library setup, keyboard hiding
 * and analytics before calling the subclass hooks setupData, setupViews and setupListeners in that
 * order. Fragments extending BaseFragment reach this activity for its component, progress sheet
 * and ad inflation. A ButterKnife Unbinder handed in through setUnbinder is released in onDestroy.
 */
package com.dorsato.iptv.ui.base;

import lib.ui.window.WindowHelper;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.component.UiComponent;
import com.dorsato.iptv.component.UiComponentImpl;
import com.dorsato.iptv.injection.ActivityModule;
import app.util.UiUtils;
import app.util.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Built in onCreate; getComponent returns null if it is called before that.
     */
    private UiComponent activityComponent;
    private Unbinder unbinder;
    /**
     * The progress sheet currently shown, if any; each showProgress replaces it and hideProgress
     * cancels it.
     */
    private BottomSheetDialog bottomSheetDialog;


    private FirebaseAnalytics analytics;

    private void setupLibraries() {
        WindowHelper.setup(this);
    }

    /**
     * Lazy: FirebaseAnalytics is fetched once per activity instance, and later calls keep the
     * cached object.
     */
    private void initAnalytics(){
        if(analytics == null){

            analytics = FirebaseAnalytics.getInstance(this);
        }

    }

    @Override
    public void showMessage(String message) {

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void hideProgress() {
        // Both checks are needed: the field is null before the first showProgress, and a sheet
        // that is no longer showing is not cancelled again.
        if(bottomSheetDialog != null && bottomSheetDialog.isShowing()){
            bottomSheetDialog.cancel();
        }
    }

    @Override
    public void showProgress() {
        // Closing any open sheet first keeps at most one progress sheet alive, because the next
        // line overwrites the field and the old sheet could no longer be cancelled.
        hideProgress();
        bottomSheetDialog = UiUtils.showProgressDialog(this);
    }

    /**
     * Does nothing by default; a subclass must override it, or call inflateFbNativeAd itself, for
     * a loaded ad to appear.
     */
    @Override
    public void showFbNativeAd(NativeAd nativeAd, Context context) {

    }

    /**
     * Inflates the Facebook native ad layout into the given container and registers its clickable views.
     */
    public void inflateFbNativeAd(NativeAd nativeAd, Context context, NativeAdLayout mAdContainer) {

        // A null container or a null ad returns without touching any view.
        if (mAdContainer != null) {
            if (nativeAd != null) {
                Logger.log("inflateFbNativeAd --> ");

                // Unregister last ad
                nativeAd.unregisterView();

                // Inflated with attachToRoot false so the layout params come from the container,
                // while the explicit addView below does the attaching.
                LayoutInflater inflater = LayoutInflater.from(context);
                // Add the Ad view into the ad container.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_adview, mAdContainer, false);
                mAdContainer.addView(adView);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The options view is built against the NativeAdLayout container, and
                // removeAllViews clears any earlier one so only this view sits at index 0 of the
                // choices slot.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, mAdContainer);
                adChoicesContainer.removeAllViews();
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
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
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

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates; it has to happen here, before any inflation takes place.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Adds on top of whatever is in frameId rather than replacing it, and puts the transaction on
     * the back stack under the same tag, so Back pops this fragment.
     */
    protected void addFragment(Fragment fragment, String tag, int frameId) {

        // Register Fragment
        getSupportFragmentManager()
                .beginTransaction()
                .add(frameId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }


    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    protected abstract int getLayoutId();

    public UiComponent getComponent() {
        return activityComponent;
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true; checkSelfPermission, which the TargetApi annotation covers, is reached only on API
        // 23 and later.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hook called by BaseFragment.onAttach when a BaseFragment attaches to this activity; empty by
     * default.
     */
    public void onFragmentAttached() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The component has to exist before setupData and the other hooks run, because
        // getComponent returns this field and would give null earlier; the cast requires the
        // application class to be ApplicationImpl.
        UiComponentImpl.Builder builder = UiComponentImpl.builder();
        builder.uiModule(new ActivityModule(this));
        builder.appComponent(((ApplicationImpl) getApplication()).getAppComponent());
        activityComponent = builder.build();

        setupLibraries();
        hideKeyboard();
        initAnalytics();

        // setupViews runs after setupData, so view code can read data that setupData prepared.
        setupData();
        setupViews();

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // unbinder stays null unless a subclass called setUnbinder, in which case unbinding is
        // skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract void setupViews();

    protected abstract void setupListeners();

    protected abstract void setupData();

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermissionsCompat(String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no result callback follows, since permissions were
        // granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

}
