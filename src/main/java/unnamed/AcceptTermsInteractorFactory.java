/*
 * Supplies an AcceptTermsInteractor for Dagger by passing the application, the BusRegistry and the
 * Mo2oApiService to the InteractorsModule's provider method. Both get() and provide() ask each of
 * the three providers for a value on every call. They hand those values, with the module, to the
 * static helper, which rejects a null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.AcceptTermsInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcceptTermsInteractorFactory implements Factory<AcceptTermsInteractor> {

    private InteractorsModule module;

    private Provider<Application> applicationProvider;

    private Provider<BusRegistry> busProvider;

    private Provider<Mo2oApiService> serviceProvider;

    @Override
    public AcceptTermsInteractor get() {
        return provideAcceptTermsInteractor(module, applicationProvider.get(), busProvider.get(), serviceProvider.get());
    }

    public AcceptTermsInteractor provide() {
        return provideAcceptTermsInteractor(module, applicationProvider.get(), busProvider.get(), serviceProvider.get());
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, so callers
     * never receive null.
     */
    public static AcceptTermsInteractor provideAcceptTermsInteractor(InteractorsModule instance, Application application, BusRegistry eventPlayer, Mo2oApiService data) {
        return Preconditions.checkNotNull(instance.provideAcceptTermsInteractor(application, eventPlayer, data),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
