/*
 * Abstract base for fragments that forwards progress, message and native-ad calls to its host
 * BaseActivity and runs subclass hooks once the view exists. onCreateView inflates getLayoutResId,
 * then onViewCreated calls bindViews, initData and initListeners in that order. The host reference
 * is set in onAttach only when the host is a BaseActivity and cleared in onDetach, so forwarded
 * calls do nothing outside that span.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di.component.UiMembersInjector;

import butterknife.Unbinder;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**Base Class of all Fragment.
 * */
public abstract class BaseFragment extends Fragment implements MvpView {

    @Nullable
    private Unbinder unbinder;
    /**
     * Null before onAttach, after onDetach, or when the host is not a BaseActivity.
     */
    private BaseActivity activity;

    @Override
    public void showMessage(String message) {
        if (activity != null)
            activity.showMessage(message);
    }

    @Override
    public void hideProgress() {
        if (activity != null)
            activity.hideProgress();
    }

    @Override
    public void showProgress() {
        if (activity != null)
            activity.showProgress();
    }

    protected abstract void bindViews(View root);

    /**
     * Dereferences the host directly, so it works only while attached to a BaseActivity and throws
     * otherwise.
     */
    protected UiMembersInjector getAppComponent() {
        return activity.getAppComponent();
    }

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initListeners();

    protected abstract void initData();

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.onActivityAttached();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first so that initData and initListeners can use them.
        bindViews(view);
        initData();
        initListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // The binding is released with the view; bindViews binds the re-created view anew.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void showNativeAd(NativeAd nativeAd, Context context) {

    }

    public void inflateNativeAd(NativeAd nativeAd, Context context, NativeAdLayout nativeAdLayout) {
        if (activity != null)
            activity.inflateNativeAd(nativeAd, context, nativeAdLayout);
    }
}
