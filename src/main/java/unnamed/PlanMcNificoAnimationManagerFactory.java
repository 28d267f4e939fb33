/*
 * Supplies a PlanMcNificoAnimationManager to Dagger from AppModule.provideContextProvider, called
 * with the Application. get() and provide() do the same work on each call: fetch the application
 * from its provider, then pass it with the module to the static helper.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanMcNificoAnimationManagerFactory implements Factory<PlanMcNificoAnimationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public PlanMcNificoAnimationManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlanMcNificoAnimationManager get() {
    return providePlanMcNificoAnimationManager(module, applicationProvider.get());
  }

  public PlanMcNificoAnimationManager provide() {
    return providePlanMcNificoAnimationManager(module, applicationProvider.get());
  }

  public static PlanMcNificoAnimationManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new PlanMcNificoAnimationManagerFactory(module, applicationProvider);
  }

  /**
   * Returns the module's value as is; a null result raises NullPointerException with the message
   * below instead of reaching the caller.
   */
  public static PlanMcNificoAnimationManager providePlanMcNificoAnimationManager(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideContextProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
