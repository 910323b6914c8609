/*
 * Static helper that passes the update dialog's presenter through ActivityModule.bindUpdateDialog
 * and returns it typed as UpdatePresenter.
 */
package app.di.provider;

import com.core.imosys.ui.dialog.update.UpdatePresenter;
import com.core.imosys.ui.dialog.update.UpdatePresenterImpl;
import com.core.imosys.ui.dialog.update.UpdateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateDialogFactory {
    public static UpdatePresenter<UpdateView> bindUpdateDialog(ActivityModule instance,
            UpdatePresenterImpl<UpdateView> presenter) {
        instance.bindUpdateDialog(presenter);
        // A null presenter raises NullPointerException here before the dialog can use it.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
