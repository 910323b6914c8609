/*
 * Static UI helpers: a wrapper that triggers AdManager's interstitial, the bottom-sheet progress
 * dialog behind BaseActivity.showProgress, and reading a text asset as UTF-8.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorsato.iptv.R;

import java.io.IOException;
import java.io.InputStream;

public final class UiUtils {


    public static boolean initFullAds(Context context) {
        AdManager.showFullAd(context);
        // Returns true whether the ad was loaded, shown or failed.
        return true;
    }


    public static BottomSheetDialog showProgressDialog(Activity activity) {
        // Inflated with a null parent because the dialog supplies its own container.
        View layoutView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        // Cancelable, so the user can dismiss it with Back or a touch outside, after which
        // hideProgress finds it not showing.
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(layoutView);
        mBottomSheetDialog.show();
        return mBottomSheetDialog;
    }

    public static String readAssetText(Context context, String path) throws IOException {
        AssetManager assetManager = context.getAssets();

        // Throws IOException when the path does not exist among the assets.
        InputStream in = assetManager.open(path);
        int size = in.available();
        byte[] buffer = new byte[size];
        in.read(buffer);
        in.close();
        // byte buffer into a string
        return new String(buffer, "UTF-8");
    }

}
