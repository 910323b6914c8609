/*
 * Static helper that passes a NotiPresenter through ActivityModule.bindNotificationView and
 * returns it typed as NotiPresenterContract.
 */
package app.di.provider;

import com.core.imosys.ui.notification.NotiPresenter;
import com.core.imosys.ui.notification.NotiPresenterContract;
import com.core.imosys.ui.notification.NotiView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationViewFactory {
    public static NotiPresenterContract<NotiView> bindNotificationView(ActivityModule instance,
            NotiPresenter<NotiView> presenter) {
        instance.bindNotificationView(presenter);
        // Null-checks the argument; the module method returns that same object.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
