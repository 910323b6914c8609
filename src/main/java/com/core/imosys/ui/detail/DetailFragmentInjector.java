/*
 * Assigns the injected presenter straight into the fragment's package-private field.
 */
package com.core.imosys.ui.detail;

public final class DetailFragmentInjector {
  public static void inject(DetailFragment target,
      DetailMvpPresenter<DetailMvpView> presenter) {
    target.presenter = presenter;
  }
}
