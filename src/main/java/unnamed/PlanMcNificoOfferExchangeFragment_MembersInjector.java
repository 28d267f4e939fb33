/*
 * Fills the presenter, animation manager and analytics tracker fields of
 * PlanMcNificoOfferExchangeFragment, each from its own Provider at injection time. injectMembers
 * delegates to injectFields, which sets the three fields in a fixed order. The static setters
 * write straight to the fragment's fields, so those fields must stay visible to this class.
 */
package unnamed;

import com.ralnotra.android.ui.planMcnifico.offer.exchange.PlanMcNificoOfferExchangeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanMcNificoOfferExchangeFragment_MembersInjector implements MembersInjector<PlanMcNificoOfferExchangeFragment> {
  private Provider<PlanMcNificoOfferPresenter> presenterProvider;

  private Provider<PlanMcNificoAnimationManager> animationManagerProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  public PlanMcNificoOfferExchangeFragment_MembersInjector(Provider<PlanMcNificoOfferPresenter> presenterProvider,
      Provider<PlanMcNificoAnimationManager> animationManagerProvider,
      Provider<AnalyticsTracker> mcdTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.animationManagerProvider = animationManagerProvider;
    this.mcdTrackerProvider = mcdTrackerProvider;
  }

  @Override
  public void injectMembers(PlanMcNificoOfferExchangeFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PlanMcNificoOfferExchangeFragment instance) {
    // Each injection makes a new get call; whether the value is shared depends on how the provider
    // is bound.
    setPresenter(instance, presenterProvider.get());
    setAnimationManager(instance, animationManagerProvider.get());
    setMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void setPresenter(PlanMcNificoOfferExchangeFragment instance,
      PlanMcNificoOfferPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAnimationManager(PlanMcNificoOfferExchangeFragment instance,
      PlanMcNificoAnimationManager animationPlanMcNificoManager) {
    instance.animationPlanMcNificoManager = animationPlanMcNificoManager;
  }

  public static void setMcdTracker(PlanMcNificoOfferExchangeFragment instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
