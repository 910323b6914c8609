/*
 * Hands UnitsActivity its UnitsPresenter by assigning the field, with no lookup, check or copy.
 */
package com.dorsato.iptv.ui.units;

public final class UnitsActivityInjector {
    /**
     * Writes the field directly, so presenter must stay at least package-visible.
     */
    public static void injectPresenter(UnitsActivity target, UnitsPresenter<UnitsView> presenter) {
        target.presenter = presenter;
    }
}
