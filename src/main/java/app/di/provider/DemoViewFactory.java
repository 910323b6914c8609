/*
 * Static helper that passes a demo presenter through ActivityModule.bindDemoView and rejects null.
 */
package app.di.provider;

import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.fragement_demo.DemoPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DemoViewFactory {
	public static DemoPresenter<Object> bindDemoView(ActivityModule instance, DemoPresenterImpl<Object> presenter) {
		instance.bindDemoView(presenter);
		// Checks the argument itself, which is the same object bindDemoView returns.
		return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
	}
}
