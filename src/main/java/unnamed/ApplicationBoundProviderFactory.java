/*
 * Supplies an InteractorScheduler to Dagger by passing the Application from its provider to
 * InteractorsModule.provideApplicationHelper. Instances come from create() or the constructor, and
 * both store the module and the provider without resolving them. get() then runs through
 * getInstance() and the static helper, which throws if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link InteractorScheduler}
 */
public final class ApplicationBoundProviderFactory
    implements Factory {
  /**
   * Set once at construction; getInstance() needs both the module and the provider.
   */
  private final InteractorsModule interactorsModule;
  private final Provider<Application> applicationProvider;

  public ApplicationBoundProviderFactory(
      InteractorsModule interactorsModule, Provider<Application> applicationProvider) {
    this.interactorsModule = interactorsModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Returns the typed instance through the untyped Factory interface.
    return getInstance();
  }

  public InteractorScheduler getInstance() {
    // The Application provider is asked again on every call.
    return provideApplicationBoundProvider(interactorsModule, applicationProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static ApplicationBoundProviderFactory create(InteractorsModule interactorsModule,
      Provider<Application> applicationProvider) {
    return new ApplicationBoundProviderFactory(interactorsModule, applicationProvider);
  }

  public static InteractorScheduler provideApplicationBoundProvider(
      InteractorsModule instance, Application application) {
    // Delegates to the module's provideApplicationHelper and returns its value as an
    // InteractorScheduler; a null result throws with this message.
    return Preconditions.checkNotNull(instance.provideApplicationHelper(application),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
