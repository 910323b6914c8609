/*
 * Static helper that passes a detail presenter through ActivityModule.bindDetailView and returns
 * it typed as DetailMvpPresenter.
 */
package app.di.provider;

import com.core.imosys.ui.detail.DetailMvpPresenter;
import com.core.imosys.ui.detail.DetailMvpView;
import com.core.imosys.ui.detail.DetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailViewFactory {
    public static DetailMvpPresenter<DetailMvpView> bindDetailView(ActivityModule instance,
            DetailPresenter<DetailMvpView> presenter) {
        instance.bindDetailView(presenter);
        // A null presenter raises NullPointerException with this message.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
