/*
 * Gives Dagger a OneTrustHelper taken from AppModule.provideEventTracker, with no other
 * dependencies. get() and provide() both go through the static helper, which returns the module's
 * value or throws NullPointerException with the message when it is null. create() just calls the
 * constructor.
 */
package unnamed;

import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneTrustHelperFactory implements Factory<OneTrustHelper> {
    private final AppModule module;

    @Override
    public OneTrustHelper get() {
        return provideOneTrustHelper(module);
    }

    public OneTrustHelperFactory(AppModule module) {
        this.module = module;
    }

    public OneTrustHelper provide() {
        return provideOneTrustHelper(this.module);
    }

    public static OneTrustHelperFactory create(AppModule module) {
        return new OneTrustHelperFactory(module);
    }

    public static OneTrustHelper provideOneTrustHelper(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
