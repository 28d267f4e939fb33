/*
 * Dagger component for the whole app, built from the four listed modules. Each inject overload
 * fills the @Inject members of one screen or lifecycle class from those modules.
 * analyticsTracker() exposes the tracker that AnalyticsTrackerImpl's one-argument constructor
 * reads back. To give a new class its dependencies, it needs its own overload here; there is no
 * generic fallback.
 */
package unnamed;

import com.ralnotra.android.modules.AppModule;
import com.ralnotra.android.modules.DataModule;
import com.ralnotra.android.modules.InteractorsModule;
import com.ralnotra.android.modules.PreferencesModule;
import com.ralnotra.android.ui.deeplink.DeeplinkActivity;
import com.ralnotra.android.ui.delivery.DeliveryFragment;
import com.ralnotra.android.ui.delivery.alertDeliveryUnlogged.AlertDeliveryUnloggedActivity;
import com.ralnotra.android.ui.delivery.searcher.SearcherActivity;
import com.ralnotra.android.ui.forYou.ForYouFragment;
import com.ralnotra.android.ui.forYou.mcfamily.FamilyActivity;
import com.ralnotra.android.ui.front.FrontFragment;
import com.ralnotra.android.ui.happyBirthday.HappyBirthdayActivity;
import com.ralnotra.android.ui.happyBirthday.invitationCard.InvitationCardFragment;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.intersitial.IntersitialActivity;
import com.ralnotra.android.ui.lifecycle.McDLifecycle;
import com.ralnotra.android.ui.locator.LocatorFragment;
import com.ralnotra.android.ui.locator.map.LocatorMapFragment;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;
import com.ralnotra.android.ui.locator.search.SearchFragment;
import com.ralnotra.android.ui.offers.detail.OfferDetailActivity;
import com.ralnotra.android.ui.offers.detail.OfferDetailItemFragment;
import com.ralnotra.android.ui.offers.detail.OffersDetailTabFragment;
import com.ralnotra.android.ui.offers.myMcDonalds.MyMcDonaldsOffersFragment;
import com.ralnotra.android.ui.onboarding.WelcomeOnboardingActivity;
import com.ralnotra.android.ui.planMcnifico.offer.PlanMcNificoOfferDetailActivity;
import com.ralnotra.android.ui.planMcnifico.offer.exchange.PlanMcNificoOfferExchangeFragment;
import com.ralnotra.android.ui.planMcnifico.offer.qr.PlanMcNificoOfferQrFragment;
import com.ralnotra.android.ui.products.MainProductsFragment;
import com.ralnotra.android.ui.products.ProductsFragment;
import com.ralnotra.android.ui.products.detail.ProductDetailActivity;
import com.ralnotra.android.ui.products.detail.info.allergens.AllergensFragment;
import com.ralnotra.android.ui.products.detail.page.ProductDetailPageFragment;
import com.ralnotra.android.ui.products.selector.ProductSelectorFragment;
import com.ralnotra.android.ui.splash.SplashActivity;
import com.ralnotra.android.ui.tutorial.TutorialActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.ralnotra.android.ui.user.register.optional.RegisterOptionalActivity;
import com.ralnotra.android.ui.webview.WebViewFragment;
import com.ralnotra.android.ui.offers.favorite.FavoriteOffersFragment;
import com.ralnotra.android.ui.scan.ScanRootFragment;
import com.ralnotra.android.ui.offers.detail.OfferDetailTieInItemFragment;
import com.ralnotra.android.ui.chooseRestaurant.ChooseRestaurantActivity;
import com.ralnotra.android.ui.mycombo.configurator.MyComboConfiguratorFragment;
import com.ralnotra.android.ui.mycombo.news.MyComboNewsFragment;
import com.ralnotra.android.ui.mycombo.mysavedlist.MyComboSavedListFragment;
import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;
import com.ralnotra.android.ui.user.profile.ProfileActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;
import com.ralnotra.android.ui.user.profile.mymcd.MyMcdFragment;
import com.ralnotra.android.ui.user.profile.avatar.UserAvatarFragment;
import com.ralnotra.android.ui.user.profile.mydata.MyDataFragment;
import com.ralnotra.android.ui.user.profile.avatar.HomeAvatarFragment;
import com.ralnotra.android.ui.user.profile.scan.camera.ScanTicketFragment;
import com.ralnotra.android.ui.user.profile.scan.formulary.FormularyTicketFragment;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        DataModule.class,
        InteractorsModule.class,
        PreferencesModule.class,
})
public interface AppComponent {


  // Dagger chooses the overload by the argument's static type and injects the members declared on
  // that class and its supertypes. A subclass instance passed through a parent's overload gets
  // none of the subclass's own @Inject fields. The order of these methods has no effect.
  void inject(OfferDetailActivity offerDetailActivity);

  void inject(AllergensFragment allergensFragment);

  void inject(SplashActivity splashActivity);

  void inject(FrontFragment frontFragment);

  // Like the screens, this class only receives its fields when it passes itself to this method;
  // until then they stay null.
  void inject(McDLifecycle mcDLifecycle);

  void inject(PlanMcNificoOfferExchangeFragment planMcNificoOfferExchangeFragment);

  void inject(PlanMcNificoOfferDetailActivity planMcNificoOfferDetailActivity);

  void inject(WebViewFragment webViewFragment);

  void inject(DeliveryFragment deliveryFragment);

  void inject(SearchFragment searchFragment);

  void inject(RestaurantDetailActivity restaurantDetailActivity);

  void inject(OfferDetailItemFragment offerDetailItemFragment);

  void inject(OffersDetailTabFragment offersDetailTabFragment);

  void inject(TutorialActivity tutorialActivity);

  void inject(LocatorFragment locatorFragment);

  void inject(ProductDetailPageFragment productDetailPageFragment);

  void inject(ProductDetailActivity productDetailActivity);

  void inject(ProductSelectorFragment productSelectorFragment);

  void inject(LoginActivity loginActivity);

  void inject(AlertDeliveryUnloggedActivity alertDeliveryUnloggedActivity);

  void inject(HomeActivity homeActivity);

  void inject(SearcherActivity searcherActivity);

  void inject(PlanMcNificoOfferQrFragment planMcNificoOfferQrFragment);

  // The generated DeeplinkActivityMembersInjector fills this activity's mPresenter and mcdTracker
  // fields.
  void inject(DeeplinkActivity deeplinkActivity);

  void inject(IntersitialActivity intersitialActivity);

  // This is the MyDataActivity imported from ui.user.profile. The next overload takes the class of
  // the same simple name from ui.user.profile.mydata. Which one runs depends on the argument's
  // declared type, so keep the qualified name on the second.
  void inject(MyDataActivity myDataActivity);

  void inject(com.ralnotra.android.ui.user.profile.mydata.MyDataActivity myDataActivity);

  void inject(MyDataFragment myDataFragment);

  void inject(MyMcDonaldsOffersFragment myMcDonaldsOffersFragment);

  void inject(RegisterActivity registerActivity);

  void inject(MainProductsFragment mainProductsFragment);

  void inject(ProductsFragment productsFragment);

  void inject(HappyBirthdayActivity happyBirthdayActivity);

  void inject(InvitationCardFragment invitationCardFragment);

  void inject(WelcomeOnboardingActivity welcomeOnboardingActivity);

  void inject(RegisterOptionalActivity registerOptionalActivity);

  void inject(FamilyActivity familyActivity);

  void inject(ForYouFragment forYouFragment);

  void inject(LocatorMapFragment locatorMapFragment);

  void inject(FavoriteOffersFragment favoriteOffersFragment);

  void inject(ScanRootFragment scanRootFragment);

  void inject(OfferDetailTieInItemFragment offerDetailTieInItemFragment);

  void inject(ChooseRestaurantActivity chooseRestaurantActivity);

  void inject(MyComboConfiguratorFragment myComboConfiguratorFragment);

  void inject(MyComboNewsFragment myComboNewsFragment);

  void inject(MyComboSavedListFragment myComboSavedListFragment);

  void inject(MyMcDonaldsActivity myMcDonaldsActivity);

  void inject(ProfileActivity profileActivity);

  void inject(RegisterKidsActivity registerKidsActivity);

  void inject(MyMcdFragment myMcdFragment);

  void inject(UserAvatarFragment userAvatarFragment);

  void inject(HomeAvatarFragment homeAvatarFragment);

  void inject(ScanTicketFragment scanTicketFragment);

  void inject(FormularyTicketFragment formularyTicketFragment);

  // Like every inject method here, it works only if the class's @Inject members are visible to the
  // generated code.
  void inject(MyTicketsFragment myTicketsFragment);

  /**
   * The app-wide tracker, for screens that make their own AnalyticsTrackerImpl.
   */
  AnalyticsTracker analyticsTracker();
}
