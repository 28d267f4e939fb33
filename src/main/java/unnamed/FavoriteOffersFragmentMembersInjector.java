/*
 * Dagger members injector that sets the favourite offers fragment's presenter from a provider
 * given at construction.
 */
package unnamed;

import com.ralnotra.android.ui.offers.favorite.FavoriteOffersFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class FavoriteOffersFragmentMembersInjector implements MembersInjector<FavoriteOffersFragment> {
  private Provider<OffersPresenter> presenterProvider;

  public FavoriteOffersFragmentMembersInjector(Provider<OffersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavoriteOffersFragment instance) {
    // Each call asks the provider again, so whether fragments share one OffersPresenter depends on
    // how that provider is scoped.
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so generated code can set the field without an injector instance; the value is stored
   * as given, null included.
   */
  public static void setPresenter(FavoriteOffersFragment instance, OffersPresenter presenter) {
    instance.presenter = presenter;
  }
}
