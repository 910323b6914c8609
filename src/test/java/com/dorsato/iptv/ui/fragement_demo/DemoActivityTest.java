/*
 * Builds DemoActivity under Robolectric and checks that its manifest entry resolves, that the
 * activity adds and resumes a DemoFragment tagged with that fragment's class name, and that the
 * native ad view in the container is shown while its inner ad card stays hidden.
 */
package com.dorsato.iptv.ui.fragement_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsato.iptv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void opensWithItsFragmentAndShowsNoNativeAd() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest registers the screen, so its intent resolves.
        assertNotNull(new Intent(app, DemoActivity.class).resolveActivityInfo(app.getPackageManager(), 0));
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();

        // The lookup uses the fragment's class name as its tag; any other tag would give null and
        // a NullPointerException on the next line.
        DemoFragment fragment = (DemoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DemoFragment.class.getName());
        assertTrue(fragment.isResumed());
        View adsView = activity.findViewById(R.id.container).findViewById(R.id.nativeAdsView);
        // The outer ad view is visible; only its inner ads_root is hidden.
        assertEquals(View.VISIBLE, adsView.getVisibility());
        // The ad request goes to the stand-in, where no ad loads, so the card stays hidden.
        assertEquals(View.GONE, adsView.findViewById(R.id.ads_root).getVisibility());
    }
}
