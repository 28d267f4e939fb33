/*
 * Sets a PlanMcNificoOfferQrFragment's presenter field from presenterProvider. injectMembers
 * delegates to injectFragment, which gets one presenter per call and passes it to the static
 * setter.
 */
package unnamed;

import com.ralnotra.android.ui.planMcnifico.offer.qr.PlanMcNificoOfferQrFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanMcNificoOfferQrFragmentMembersInjector implements MembersInjector<PlanMcNificoOfferQrFragment> {
  private Provider<PlanMcNificoOfferQrPresenter> presenterProvider;

  @Override
  public void injectMembers(PlanMcNificoOfferQrFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PlanMcNificoOfferQrFragment planMcNificoOfferQrFragment) {
    injectPresenter(planMcNificoOfferQrFragment, presenterProvider.get());
  }

  /**
   * Static and stateless, so it can be called without an injector instance.
   */
  public static void injectPresenter(PlanMcNificoOfferQrFragment planMcNificoOfferQrFragment, PlanMcNificoOfferQrPresenter presenter) {
    planMcNificoOfferQrFragment.presenter = presenter;
  }
}
