/*
 * Contract for view attachment and the two native-ad load requests.
 */
package app.ui.base;

import android.content.Context;

public interface Presenter <V extends MvpView> {

    void attachView(V view);
    void detachView();
    void loadFbNativeAd(Context context);
    void loadNativeAd(Context context);
}
