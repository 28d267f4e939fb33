/*
 * Supplies a PromoAvailableInteractor for Dagger, built by InteractorsModule from a BusRegistry
 * and a ConfigPreference. The constructor stores the module and both providers. get() and
 * provide() are interchangeable and ask each provider for a value on every call, bus first, then
 * config.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.PromoAvailableInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoAvailableInteractorFactory implements Factory<PromoAvailableInteractor> {

    private InteractorsModule module;

    private Provider<BusRegistry> busProvider;

    private Provider<ConfigPreference> configProvider;

    public PromoAvailableInteractorFactory(InteractorsModule module,
            Provider<BusRegistry> busProvider,
            Provider<ConfigPreference> configProvider) {
        this.module = module;
        this.busProvider = busProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PromoAvailableInteractor get() {
        return providePromoAvailableInteractor(module, busProvider.get(), configProvider.get());
    }

    public PromoAvailableInteractor provide() {
        return providePromoAvailableInteractor(module, busProvider.get(), configProvider.get());
    }

    /**
     * Static, so the same construction and null check can run without a factory; a null interactor
     * from the module throws NullPointerException.
     */
    public static PromoAvailableInteractor providePromoAvailableInteractor(InteractorsModule instance, BusRegistry busRegistry, ConfigPreference configPreference)
    {
        return Preconditions.checkNotNull(instance.providePromoAvailableInteractor(busRegistry, configPreference),"Cannot return null from a non-@Nullable @Provides method");
    }
}
