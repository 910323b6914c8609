/*
 * Static helper that passes the main presenter through ActivityModule.bindMainView and rejects
 * null.
 */
package app.di.provider;

import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.main.MainPresenterImpl;
import com.core.imosys.ui.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory {
    public static MainPresenter<MainView> bindMainView(ActivityModule instance, MainPresenterImpl<MainView> presenter) {
        instance.bindMainView(presenter);
        // Returns the argument itself, which is what bindMainView returns.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
