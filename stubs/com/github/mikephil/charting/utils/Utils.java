// Stand-in for MPAndroidChart's Utils: q() keeps the callers' shrunk name (no line names it in
// full) for the device's SDK level.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int q() {
        return Build.VERSION.SDK_INT;
    }
}
