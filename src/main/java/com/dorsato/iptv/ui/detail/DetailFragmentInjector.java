/*
 * Sets DetailFragment's package-private presenter field from the given instance.
 */
package com.dorsato.iptv.ui.detail;

public final class DetailFragmentInjector {
  public static void injectPresenter(DetailFragment object,
      DetailMvpPresenter<DetailView> presenter) {
    object.presenter = presenter;
  }
}
