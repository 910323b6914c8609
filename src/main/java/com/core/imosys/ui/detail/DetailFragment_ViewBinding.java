/*
 * Connects the fragment's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each field by id with findRequiredViewAsType, which fails when an id is
 * missing or the view has another type, so the layout and the fields must stay in step. unbind
 * nulls every field and the stored target, so it can run once; a second call throws
 * IllegalStateException. After unbind the fragment's view fields are null, which is why
 * showTemplateAd checks its view before use.
 */
package com.core.imosys.ui.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.imosys.ui.custom.section.SectionAirView;
import com.core.imosys.ui.custom.section.SectionDetailView;
import com.core.imosys.ui.custom.section.SectionForeCastView;
import com.core.imosys.ui.custom.section.SectionHourlyView;
import com.core.imosys.ui.custom.section.SectionMoonView;
import com.core.imosys.ui.custom.section.SectionPercipitationView;
import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.core.imosys.ui.custom.section.SectionRadarView;
import com.core.imosys.ui.custom.section.SectionSunView;
import com.core.imosys.ui.custom.section.SectionWindView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.dorsato.iptv.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Must run on the UI thread; source is the root of the inflated layout, and each description
   * string names the field in the error raised when its lookup fails.
   */
  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    target.sectionPhoto = Utils.findRequiredViewAsType(source, R.id.section_photo, "field 'sectionPhoto'", SectionPhotoView.class);
    target.sectionHourly = Utils.findRequiredViewAsType(source, R.id.section_hourly, "field 'sectionHourly'", SectionHourlyView.class);
    target.sectionDetails = Utils.findRequiredViewAsType(source, R.id.section_details, "field 'sectionDetails'", SectionDetailView.class);
    target.section7Days = Utils.findRequiredViewAsType(source, R.id.section_7_days, "field 'section7Days'", SectionForeCastView.class);
    target.sectionPreci = Utils.findRequiredViewAsType(source, R.id.section_preci, "field 'sectionPreci'", SectionPercipitationView.class);
    target.sectionWind = Utils.findRequiredViewAsType(source, R.id.section_wind, "field 'sectionWind'", SectionWindView.class);
    target.sectionSun = Utils.findRequiredViewAsType(source, R.id.section_sun, "field 'sectionSun'", SectionSunView.class);
    target.sectionMoon = Utils.findRequiredViewAsType(source, R.id.section_moon, "field 'sectionMoon'", SectionMoonView.class);
    target.sectionAir = Utils.findRequiredViewAsType(source, R.id.section_air, "field 'sectionAir'", SectionAirView.class);
    target.sectionRadar = Utils.findRequiredViewAsType(source, R.id.section_radar, "field 'sectionRadar'", SectionRadarView.class);
    target.mSectionAds = Utils.findRequiredViewAsType(source, R.id.section_ads, "field 'mSectionAds'", FrameLayout.class);
    target.mNativeAdsView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
    target.mFbNativeAdsContainer = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_container, "field 'mFbNativeAdsContainer'", NativeAdLayout.class);
    target.mAdmodBannerView = Utils.findRequiredViewAsType(source, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared first, so the check below catches a repeated unbind.
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views it no longer owns; the fourteen
    // fields here mirror the fourteen lookups in the constructor, so a field added there must be
    // cleared here too.
    target.sectionPhoto = null;
    target.sectionHourly = null;
    target.sectionDetails = null;
    target.section7Days = null;
    target.sectionPreci = null;
    target.sectionWind = null;
    target.sectionSun = null;
    target.sectionMoon = null;
    target.sectionAir = null;
    target.sectionRadar = null;
    target.mSectionAds = null;
    target.mNativeAdsView = null;
    target.mFbNativeAdsContainer = null;
    target.mAdmodBannerView = null;
  }
}
