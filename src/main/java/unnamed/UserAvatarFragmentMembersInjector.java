package unnamed;

import com.ralnotra.android.ui.user.profile.avatar.UserAvatarFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class UserAvatarFragmentMembersInjector implements MembersInjector<UserAvatarFragment> {
  private Provider<AvatarPresenter> presenterProvider;

  @Override
  public void injectMembers(UserAvatarFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(UserAvatarFragment instance, AvatarPresenter presenter) {
    instance.presenter = presenter;
  }
}
