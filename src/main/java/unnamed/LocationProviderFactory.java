/*
 * Supplies a LocationProvider for Dagger from AppModule.provideAppStore, called with the
 * Application. get() and provide() behave the same: each fetches the application from its
 * provider, then the static helper calls the module and throws NullPointerException on a null
 * result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {

    private AppModule module;
    private Provider<Application> applicationProvider;

    @Override
    public LocationProvider get() {
        return provideLocationProvider(module, applicationProvider.get());
    }

    public LocationProvider provide() {
        return provideLocationProvider(module, applicationProvider.get());
    }

    public static LocationProvider provideLocationProvider(AppModule instance, Application application) {
        return Preconditions.checkNotNull(instance.provideAppStore(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
