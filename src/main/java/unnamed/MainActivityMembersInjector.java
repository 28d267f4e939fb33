package unnamed;

import com.ralnotra.android.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's mRegisteredTagPreference, mMainPresenter fields, taking one instance from
 * each provider per injectMembers call.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private Provider<RegisteredTagPreference> mRegisteredTagPreferenceProvider;

  private Provider<MainPresenter> mMainPresenterProvider;

  @Override
  public void injectMembers(MainActivity instance) {
    setRegisteredTagPreference(instance, mRegisteredTagPreferenceProvider.get());
    setMainPresenter(instance, mMainPresenterProvider.get());
  }

  public static void setRegisteredTagPreference(MainActivity instance, RegisteredTagPreference mRegisteredTagPreference) {
    instance.mRegisteredTagPreference = mRegisteredTagPreference;
  }

  public static void setMainPresenter(MainActivity instance, MainPresenter mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }
}
