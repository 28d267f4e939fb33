/*
 * Supplies a TooltipPresenter to Dagger from AppModule.provideConfigProvider, with no other
 * inputs. get() and provide() are the same and rely on the static helper, which throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TooltipPresenterFactory implements Factory<TooltipPresenter> {

    private AppModule module;

    @Override
    public TooltipPresenter get() {
        return provideTooltipPresenter(module);
    }

    public TooltipPresenter provide() {
        return provideTooltipPresenter(module);
    }

    public static TooltipPresenter provideTooltipPresenter(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideConfigProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
