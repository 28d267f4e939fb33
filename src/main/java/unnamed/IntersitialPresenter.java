/*
 * Chooses what the interstitial screen shows after launch: a configured promo, a plan offer, a
 * tutorial, or nothing before moving on. checkPromo starts a chain of interactor calls whose
 * results return through the onEventMainThread handlers; each failed or unmatched step falls back
 * to loadDefaultPromo, which requests the tutorial, and a missing or unavailable tutorial ends in
 * showNextScreen. The presenter must be registered on the bus and given a view before checkPromo
 * runs. The promo text and the chosen tutorial are kept in fields between handlers because later
 * steps check them.
 */
package unnamed;

import android.text.TextUtils;

import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.domain.interactor.GetTutorialInteractor;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.PromoAvailableInteractor;
import com.ralnotra.android.domain.interactor.TutorialAvailableInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoOfferDetailInteractor;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntersitialPresenter {

    private IntersitialView view;

    private InteractorScheduler executor;

    private ConfigPreference configStore;

    private PromoAvailableInteractor promoInteractor;

    private PlanMcNificoOfferDetailInteractor planDetailInteractor;

    private GetTutorialInteractor tutorialInteractor;

    private BusRegistry eventBusRegistrar;

    /**
     * Tutorial id from the last successful tutorial result, passed to showTutorial as its mode.
     */
    private int tutorialIndex;

    private LoginInteractor loginInteractor;

    private UserProfileRepository userDataDelegate;

    /**
     * Promo text from the last available promo result; the plan offer handler checks it again, so
     * the promo screen only opens when this chain set it.
     */
    private String promoDate;

    private TutorialData tutorial;

    private TutorialAvailableInteractor tutorialAvailableInteractor;

    @Inject
    public IntersitialPresenter(BusRegistry eventBusRegistrar,
                                InteractorScheduler executor,
                                ConfigPreference configStore,
                                PromoAvailableInteractor promoInteractor,
                                PlanMcNificoOfferDetailInteractor planDetailInteractor,
                                GetTutorialInteractor tutorialInteractor,
                                LoginInteractor loginInteractor,
                                TutorialAvailableInteractor tutorialAvailableInteractor,
                                UserProfileRepository userDataDelegate) {
        this.executor = executor;
        this.configStore = configStore;
        this.promoInteractor = promoInteractor;
        this.planDetailInteractor = planDetailInteractor;
        this.tutorialInteractor = tutorialInteractor;
        this.eventBusRegistrar = eventBusRegistrar;
        this.loginInteractor = loginInteractor;
        this.userDataDelegate = userDataDelegate;
        this.tutorialAvailableInteractor = tutorialAvailableInteractor;
    }

    public void setView(IntersitialView view) {
        this.view = view;
    }

    /**
     * Uses the promo id from stored config only when it matches an entry of the config's promo
     * list, ignoring case; a missing config, blank id or unmatched id loads the tutorial instead.
     */
    public void checkPromo() {
        ConfigData configData = configStore.load();

        if (configData != null) {
            String idPromo = configData.getPromoId();

            if (TextUtils.isEmpty(idPromo) == false) {
                List<ConfigPromoData> promoList = getPromoList();
                ConfigPromoData result = findPromo(idPromo, promoList);

                if (result != null && TextUtils.isEmpty(result.getId()) == false && result.getId().equalsIgnoreCase(idPromo)) {
                    requestPromo(result);
                } else {
                    loadDefaultPromo();
                }
            } else {
                loadDefaultPromo();
            }
        } else {
            loadDefaultPromo();
        }
    }

    /**
     * Returns the first entry whose id equals idPromo ignoring case, or null when none matches.
     */
    private ConfigPromoData findPromo(String idPromo, List<ConfigPromoData> promoList) {
        ConfigPromoData result = null;

        for (ConfigPromoData promo : promoList) {
            if (promo.getId().equalsIgnoreCase(idPromo)) {
                result = promo;
                break;
            }
        }

        return result;
    }

    /**
     * Asks for the tutorial the view names and tells the interactor whether the user is logged in.
     */
    private void loadDefaultPromo() {
        String tutorialName = view.getTutorialId();

        tutorialInteractor.configure(tutorialName, userDataDelegate.isLoggedIn());
        executor.submit(true, tutorialInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TutorialResult response) {
        // A successful result with any step other than 1000 stores the tutorial and checks its
        // availability; step 1000 or a failed result goes straight to the next screen.
        if (response.isSuccess()) {

            if (response.getStep() != 1000) {
                tutorialIndex = response.getTutorial().getTutorialId();
                tutorial = response.getTutorial();
                tutorialAvailableInteractor.setTutorialData(response.getTutorial());
                executor.submit(true, tutorialAvailableInteractor);
            } else {
                view.showNextScreen();
            }

        } else {
            view.showNextScreen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TutorialAvailableResult result) {
        // Needs both availability and a stored tutorial, so this result cannot show a tutorial if
        // no tutorial result arrived first.
        if (result.getData().isAvailable() && tutorial != null) {
            view.showTutorial(tutorialIndex, tutorial);
        } else {
            view.showNextScreen();
        }
    }

    public void login() {
        final LoginInteractor loginInteractor = this.loginInteractor;
        // The interactor is set to request logout before it is submitted.
        loginInteractor.requestLogout();
        this.executor.submitAll(loginInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileStateResult response) {
        // Only a selected, successful state opens the main screen; any other state is ignored
        // here.
        if (response.getSelected() && response.isSuccess()) {
            view.openMainScreen();
        }
    }

    public void register() {
        if (!eventBusRegistrar.isRegistered(this)) {
            eventBusRegistrar.register(this);
        }
    }

    public void unregister() {
        if (eventBusRegistrar.isRegistered(this)) {
            eventBusRegistrar.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PromoAvailableResult response) {

        // Only an available promo whose text equals the fixed constant, ignoring case, moves on to
        // the plan offer; anything else loads the tutorial.
        if (response.getData().isAvailable()) {
            promoDate = response.getData().getPromoText();
            if (promoDate.equalsIgnoreCase("DECEMBER2020")) {
                requestPlanOffer();
            } else {
                loadDefaultPromo();
            }
        } else {
            loadDefaultPromo();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlanMcNificoOffersResult response) {
        boolean showNext = true;

        // The first offer must exist and cost 0 or 1 points, and the stored promo text must still
        // match the constant, before the response is kept in SessionHolder and the promo screen
        // shown; in every other case showNext stays true and the tutorial is loaded.
        if (response != null && response.getOffers() != null && !response.getOffers().isEmpty() && response.getOffers().get(0) != null) {
            int cost = ((PlanMcNificoOfferData) response.getOffers().get(0)).getPointsCost();

            if ((cost == 1 || cost == 0) && TextUtils.isEmpty(promoDate) == false && promoDate.equalsIgnoreCase("DECEMBER2020")) {
                SessionHolder.setUser(response);
                view.showPromoScreen();
                showNext = false;
            }
        }

        if (showNext) {
            loadDefaultPromo();
        }
    }

    public void requestPlanOffer() {
        executor.submit(true, planDetailInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult response) {
        // Shows the error dialog for any such result, whatever its code.
        view.showErrorDialog();
    }

    public List<ConfigPromoData> getPromoList() {
        ConfigData configData = configStore.load();

        // Null when no config is stored; checkPromo only calls this after checking that a config
        // exists.
        return configData != null ? configData.getPromoList() : null;
    }

    public void requestPromo(ConfigPromoData promo) {
        // The id is set before submission; the availability answer comes back as a
        // PromoAvailableResult.
        promoInteractor.setIdPromo(promo.getId());
        executor.submit(true, promoInteractor);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent response) {
        // An error event ends the chain and moves on to the next screen.
        view.showNextScreen();
    }
}
