/*
 * Produces OfferPreferences by giving the module's provideLegalNotificationPreference a
 * SharedPreferences taken from the provider at each create call. The static
 * provideOfferPreferences holds the module call plus the non-null check, and get exposes create
 * through the raw Factory interface.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public OfferPreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public OfferPreferences create() {
    return provideOfferPreferences(module, preferences.get());
  }

  public static OfferPreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new OfferPreferencesFactory(module, preferences);
  }

  public static OfferPreferences provideOfferPreferences(PreferencesModule instance, SharedPreferences preferences) {
    // Fails with NullPointerException and this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLegalNotificationPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
