/*
 * Supplies the GoogleApiService from DataModule.provideGoogleApiService to Dagger, needing only
 * the module. get() and provide() both call the static helper on every request; it returns the
 * module's value, or throws NullPointerException if that value is null. create() wraps the
 * constructor.
 */
package unnamed;

import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiServiceFactory implements Factory<GoogleApiService> {

    private final DataModule module;

    @Override
    public GoogleApiService get() {
        return provideGoogleApiService(module);
    }

    public GoogleApiServiceFactory(DataModule module) {
        this.module = module;
    }

    public GoogleApiService provide() {
        return provideGoogleApiService(module);
    }

    public static GoogleApiServiceFactory create(DataModule module) {
        return new GoogleApiServiceFactory(module);
    }
    public static GoogleApiService provideGoogleApiService(DataModule instance) {
        return Preconditions.checkNotNull(instance.provideGoogleApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
