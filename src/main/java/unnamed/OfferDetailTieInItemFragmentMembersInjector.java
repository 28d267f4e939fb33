/*
 * Dagger MembersInjector for OfferDetailTieInItemFragment that writes one OfferDetailPresenter
 * into the fragment's presenter field.
 */
package unnamed;

import com.ralnotra.android.ui.offers.detail.OfferDetailTieInItemFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field, taking one instance from each provider per injectMembers
 * call.
 */
public final class OfferDetailTieInItemFragmentMembersInjector implements MembersInjector<OfferDetailTieInItemFragment> {
  private Provider<OfferDetailPresenter> presenterProvider;

  /**
   * The provider is kept, not called; each injectMembers call asks it again, so the provider's
   * scoping decides whether fragments share a presenter.
   */
  public OfferDetailTieInItemFragmentMembersInjector(Provider<OfferDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OfferDetailTieInItemFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(OfferDetailTieInItemFragment instance, OfferDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
