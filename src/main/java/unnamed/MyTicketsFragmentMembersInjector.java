package unnamed;

import com.ralnotra.android.ui.user.profile.tickets.MyTicketsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class MyTicketsFragmentMembersInjector implements MembersInjector<MyTicketsFragment> {
  private Provider<TicketsPresenter> presenterProvider;

  @Override
  public void injectMembers(MyTicketsFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(MyTicketsFragment instance, TicketsPresenter presenter) {
    instance.presenter = presenter;
  }
}
