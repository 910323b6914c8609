// Stand-in for Play Services' resolvable API exception, under the callers' shrunk name
// `common.api.i_2` (no line names it in full): d(activity, requestCode) starts the resolution, an
// activity the user can fix the problem in, for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;

public class i_2 extends b_2 {
    private final Intent resolution;

    public i_2(int statusCode, String message, Intent resolution) {
        super(statusCode, message);
        this.resolution = resolution;
    }

    public void d(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        try {
            activity.startActivityForResult(resolution, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
