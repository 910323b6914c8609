/*
 * Static helper that routes an alerts presenter through ActivityModule.bindAlertView and rejects a
 * null presenter.
 */
package app.di.provider;

import com.core.imosys.ui.aleart.AlertsPresenter;
import com.core.imosys.ui.aleart.AlertsPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertViewFactory {
    public static AlertsPresenter<Object> bindAlertView(ActivityModule instance, AlertsPresenterImpl<Object> presenter) {
        instance.bindAlertView(presenter);
        // Checks the argument, not the module's result; they are the same object because
        // bindAlertView returns its parameter.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
