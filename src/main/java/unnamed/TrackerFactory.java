/*
 * Gives Dagger the analytics Tracker that AppModule builds from the Application;
 * AnalyticsTrackerFactory takes a provider of this type as one of its inputs. get() and provide()
 * each fetch the application from its provider and call the static helper, which rejects a null
 * Tracker with NullPointerException.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public TrackerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, applicationProvider.get());
  }

  public Tracker provide() {
    return provideTracker(module, applicationProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static TrackerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new TrackerFactory(module, applicationProvider);
  }

  public static Tracker provideTracker(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideTracker(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
