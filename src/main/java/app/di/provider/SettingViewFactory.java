/*
 * Static helper that passes a settings presenter through ActivityModule.bindSettingView and
 * returns it typed as SettingPresenter.
 */
package app.di.provider;

import com.core.imosys.ui.setting.SettingPresenter;
import com.core.imosys.ui.setting.SettingPresenterImpl;
import com.core.imosys.ui.setting.SettingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingViewFactory {
    public static SettingPresenter<SettingView> bindSettingView(ActivityModule instance,
            SettingPresenterImpl<SettingView> presenter) {
        instance.bindSettingView(presenter);
        // Null-checks the argument; bindSettingView returns that same object.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
