/*
 * Static helper that passes the language dialog's presenter through
 * ActivityModule.bindLanguageDialog and returns it typed as LanguagePresenter.
 */
package app.di.provider;

import com.core.imosys.ui.dialog.language.LanguagePresenter;
import com.core.imosys.ui.dialog.language.LanguagePresenterImpl;
import com.core.imosys.ui.dialog.language.LanguageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageDialogFactory {
    public static LanguagePresenter<LanguageView> bindLanguageDialog(ActivityModule instance,
            LanguagePresenterImpl<LanguageView> presenter) {
        instance.bindLanguageDialog(presenter);
        // A null presenter raises NullPointerException here instead of reaching the dialog.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
