/*
 * Provides an android.location.Geocoder to Dagger by asking DataModule to build one for the
 * Application. get() and provide() are identical. Each calls the static provideGeocoder, which
 * throws NullPointerException with the message when the module returns null.
 */
package unnamed;

import android.app.Application;
import android.location.Geocoder;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both fields come from the constructor and are read on every call.
 */
public final class GeocoderFactory implements Factory<Geocoder> {

    private DataModule module;
    private Provider<Application> applicationProvider;

    public GeocoderFactory(DataModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Geocoder get() {
        return provideGeocoder(module, applicationProvider.get());
    }

    public Geocoder provide() {
        return provideGeocoder(module, applicationProvider.get());
    }

    /**
     * Usable without an instance when the module and application are already available.
     */
    public static Geocoder provideGeocoder(DataModule instance, Application application)
    {
        return Preconditions.checkNotNull(instance.provideGeocoder(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
