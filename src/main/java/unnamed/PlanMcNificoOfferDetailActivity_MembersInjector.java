/*
 * Sets PlanMcNificoOfferDetailActivity's presenter and analytics tracker from their providers, one
 * get per field. injectMembers only delegates to injectFields. The static setters write the
 * activity's fields directly and can also be called on their own.
 */
package unnamed;

import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanMcNificoOfferDetailActivity_MembersInjector implements MembersInjector<PlanMcNificoOfferDetailActivity> {
  private Provider<PlanMcNificoOfferDetailPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  @Override
  public void injectMembers(PlanMcNificoOfferDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(PlanMcNificoOfferDetailActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setMcdTracker(instance, mcdTrackerProvider.get());
  }

  public static void setPresenter(PlanMcNificoOfferDetailActivity instance,
      PlanMcNificoOfferDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setMcdTracker(PlanMcNificoOfferDetailActivity instance,
      AnalyticsTracker mcdTracker) {
    instance.mcdTracker = mcdTracker;
  }
}
