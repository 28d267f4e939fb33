/*
 * Assembles a RegisterInteractor from an Application, a BusRegistry and a Mo2oApiService drawn
 * from providers, handing them to the module's provideRegisterInteractor through the static
 * provideRegisterInteractor. get forwards to create, and the static method carries the module call
 * and the null check.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Application> application;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public RegisterInteractor create() {
    // Each call queries all three providers anew, in argument order.
    return provideRegisterInteractor(module, application.get(), userSession.get(), apiService.get());
  }

  public static RegisterInteractor provideRegisterInteractor(InteractorsModule instance, Application application, BusRegistry userSession, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideRegisterInteractor(application, userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
