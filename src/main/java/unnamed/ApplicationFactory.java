/*
 * Hands Dagger the Application that AppModule returns from provideApplication, taking no inputs
 * besides the module. get() and provide() both route through the static helper, which throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application>
{
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public Application provide() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
      return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
