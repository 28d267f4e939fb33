package unnamed;

import com.ralnotra.android.ui.user.profile.avatar.HomeAvatarFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class HomeAvatarFragmentMembersInjector implements MembersInjector<HomeAvatarFragment> {
  private Provider<AvatarPresenter> presenterProvider;

  @Override
  public void injectMembers(HomeAvatarFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(HomeAvatarFragment instance, AvatarPresenter presenter) {
    instance.presenter = presenter;
  }
}
