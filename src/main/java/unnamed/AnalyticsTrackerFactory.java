/*
 * Builds the AnalyticsTracker for Dagger from AppModule.provideAnalyticsManager, feeding it the
 * application, the user profile repository, an integer preference, the analytics Tracker and a
 * OneTrustHelper. The constructor stores the module and five providers. get() and provide() do the
 * same work, querying every provider on each call in that fixed order, and create() is a static
 * shortcut for the constructor. The null check lives in the static helper, so that helper can also
 * be called directly with ready-made arguments.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.ralnotra.android.modules.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<UserProfileRepository> profileProvider;

  private final Provider<IntegerPreference> preferenceProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Despite its name, this provider supplies the OneTrustHelper that becomes the last argument of
   * provideAnalyticsManager.
   */
  private final Provider<OneTrustHelper> busProvider;

  public AnalyticsTrackerFactory(AppModule module,
                                 Provider<Application> applicationProvider,
                                 Provider<UserProfileRepository> profileProvider,
                                 Provider<IntegerPreference> preferenceProvider,
                                 Provider<Tracker> trackerProvider,
                                 Provider<OneTrustHelper> busProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.profileProvider = profileProvider;
    this.preferenceProvider = preferenceProvider;
    this.trackerProvider = trackerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsManager(module, applicationProvider.get(), profileProvider.get(), preferenceProvider.get(), trackerProvider.get(), busProvider.get());
  }

  public AnalyticsTracker provide() {
    return provideAnalyticsManager(module, applicationProvider.get(), profileProvider.get(), preferenceProvider.get(), trackerProvider.get(), busProvider.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<UserProfileRepository> profileProvider, Provider<IntegerPreference> preferenceProvider, Provider<Tracker> trackerProvider, Provider<OneTrustHelper> busProvider) {
    return new AnalyticsTrackerFactory(module, applicationProvider, profileProvider, preferenceProvider, trackerProvider, busProvider);
  }

  /**
   * Throws NullPointerException carrying the message if the module hands back null; otherwise
   * returns the module's value unchanged.
   */
  public static AnalyticsTracker provideAnalyticsManager(AppModule instance, Application application, UserProfileRepository repository, IntegerPreference preference, Tracker tracker, OneTrustHelper bus) {
    return Preconditions.checkNotNull(instance.provideAnalyticsManager(application, repository, preference, tracker, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
