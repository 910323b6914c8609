/*
 * Builds a title-less dialog from the rate-me layout and binds its views with ButterKnife. The
 * click handler sends the user to the store listing for this app's own package name.
 */
package com.dorsato.iptv.ui.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.dorsato.iptv.R;

import butterknife.ButterKnife;

/**
 * Asks the user to rate the app; the button opens the app's page in the store app, or in the
 * browser when no store app is installed, and closes the dialog.
 */
public class DialogRateMe extends Dialog {

    private final Activity activity;

    public DialogRateMe(Activity activity) {
        super(activity);
        this.activity = activity;
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_me);
        ButterKnife.bind(this);
    }

    /**
     * Only the rate button is handled; clicks from any other view id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_rate_me:
                openStorePage();
                dismiss();
                break;
        }
    }

    private void openStorePage() {
        String packageName = activity.getPackageName();
        // The market: scheme needs an app that handles it. When none is installed, startActivity
        // throws ActivityNotFoundException and the web listing for the same package opens instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
