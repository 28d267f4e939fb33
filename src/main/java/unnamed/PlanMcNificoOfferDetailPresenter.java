/*
 * Drives the offer detail screen. loadOffer either reuses the result held in SessionHolder or
 * submits the offer interactor, whose reply reaches the onEventMainThread handlers through the
 * event bus. From the list, the presenter picks the offer whose start and end timestamps enclose
 * the current time and shows it. The tutorial flow runs GetTutorialInteractor and then
 * TutorialAvailableInteractor, and shows the tutorial only if both succeed. attachView and
 * register must come before loadOffer, or replies find no view or no subscriber.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.domain.interactor.GetTutorialInteractor;
import com.ralnotra.android.domain.interactor.TutorialAvailableInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoOfferDetailInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanMcNificoOfferDetailPresenter extends BaseEventSubscriber {

    private PlanMcNificoOfferDetailView view;

    private PlanMcNificoOfferData selectedOffer;

    private int tutorialId;

    private TutorialData tutorial;

    private PlanMcNificoOfferDetailInteractor offerDetailInteractor;

    private GetTutorialInteractor tutorialInteractor;

    private TutorialAvailableInteractor tutorialAvailableInteractor;

    private InteractorScheduler interactorExecutor;

    private UserProfileRepository userSession;

    private BusRegistry eventBus;

    private ConfigPreference appConfig;

    private boolean tutorialShown = false;

    @Inject
    public PlanMcNificoOfferDetailPresenter(final BusRegistry eventBus,
        final PlanMcNificoOfferDetailInteractor offerDetailInteractor,
        final InteractorScheduler interactorExecutor, final ConfigPreference appConfig,
        final GetTutorialInteractor tutorialInteractor,
        final TutorialAvailableInteractor tutorialAvailableInteractor,
        final UserProfileRepository userSession) {

        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.offerDetailInteractor = offerDetailInteractor;
        this.tutorialInteractor = tutorialInteractor;
        this.tutorialAvailableInteractor = tutorialAvailableInteractor;
        this.appConfig = appConfig;
        this.userSession = userSession;
    }

    public void attachView(final PlanMcNificoOfferDetailView view) {
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Override
    public void onEventMainThread(final StringIntegerResult result) {
        view.hideLoading();
        // Codes 813 and 499 show the service error and 817 the unavailable message; any other code
        // only hides the loading indicator.
        if (result.getCode() == 813 || result.getCode() == 499) {
            view.showServiceError();
        } else if (result.getCode() == 817) {
            view.showOfferUnavailable();
        }
    }

    public void loadOffer(final boolean forceReload) {
        // A forced reload skips the SessionHolder result and always fetches; the reply comes back
        // as a PlanMcNificoOffersResult event.
        if (forceReload) {
            view.showLoading();
            interactorExecutor.submit(true, new BusInteractor[]{offerDetailInteractor});
        } else if ( SessionHolder.getUser() != null) {
            handleOfferList(SessionHolder.getUser());
        } else {
            view.showLoading();
            interactorExecutor.submit(true, new BusInteractor[]{offerDetailInteractor});
        }

    }

    private void handleOfferList(final PlanMcNificoOffersResult result){
        view.hideLoading();
        // A null result skips the loop, so it ends in onRetry unless an earlier result already set
        // selectedOffer.
        if (result == null || result.isSuccess() || result.getIndex() != 1000) {
            long actualDateMillis = Calendar.getInstance().getTimeInMillis();
            if(result != null) {
                // Each offer's code is parsed as its start time and its expiry text as its end
                // time, both yyyy-MM-dd HH:mm:ss. The last offer whose window strictly contains
                // now wins, because later matches overwrite earlier ones.
                for (int i = 0; i < result.getOffers().size(); i++) {
                    try {
                        Date startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                ((PlanMcNificoOfferData) result.getOffers().get(i)).getCode());
                        Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                ((PlanMcNificoOfferData) result.getOffers().get(i)).getExpiryText());
                        long startDateMillis = startDate.getTime();
                        long endDateMillis = endDate.getTime();
                        if (actualDateMillis > startDateMillis && actualDateMillis < endDateMillis) {
                            selectedOffer = (PlanMcNificoOfferData) result.getOffers().get(i);
                        }
                    } catch (ParseException e) {
                        // A parse failure logs and calls onRetry, but the loop goes on to the next
                        // offer, so onRetry can fire more than once.
                        Log.e(e.getMessage());
                        view.onRetry();
                    }
                }
            }
            if (selectedOffer != null) {
                view.showOffer(selectedOffer, tutorialShown);
                // Shows only the text before the first space of the code, which is the date part
                // of the start timestamp.
                view.showOfferDate(selectedOffer.getCode().split(" ")[0]);
            } else {
                view.onRetry();
            }
        } else {
            view.onRetry();
        }
    }


    public void checkChristmasPromo(Context context) {
        PromoChecker promoChecker = new PromoChecker(context);
            if (promoChecker.isActive()) {
                view.showOfferDescription(
                    appConfig.load().getPromoConfig("DECEMBER2020").getDescription());
            } else {
                // When the promo is not active, no description is shown and onRetry is called
                // instead.
                view.onRetry();
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PlanMcNificoOffersResult result) {
        handleOfferList(result);
    }

    public void register() {
        // Checking first lets register be called repeatedly without registering twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public boolean isTutorialShown(){
        return tutorialShown;
    }

    public void unregister() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }


    public void loadTutorialForOffer(String tutorialCode) {
        // A tutorial is requested only when the selected offer's points cost is 2; selectedOffer
        // must already have been set by an offer result.
        if (selectedOffer.getPointsCost() == 2) {
            tutorialInteractor.configure(tutorialCode, userSession.isLoggedIn());
            interactorExecutor.submit(true, new BusInteractor[]{tutorialInteractor});
        } else {
            view.showErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TutorialResult result) {

        if(result.isSuccess()) {
            // A step of 1000 counts as a failure even when the result is a success. Otherwise the
            // tutorial is stored and its availability check is submitted.
            if (!(result.getStep() == 1000)) {
                tutorialId = result.getTutorial().getTutorialId();
                tutorial = result.getTutorial();
                tutorialAvailableInteractor.setTutorialData(result.getTutorial());
                interactorExecutor.submit(true, new BusInteractor[]{tutorialAvailableInteractor});
            } else {
                view.showErrorMessage();
            }
        }else{
            view.showErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TutorialAvailableResult result) {
        // Shows the tutorial stored by the previous step only if it is available; a null tutorial
        // means that step never succeeded.
        if (result.getData().isAvailable() && tutorial != null) {
            view.showTutorial(tutorialId, tutorial);
        } else {
            view.showErrorMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ErrorEvent errorEvent) {
        // Every error event hides the loading indicator and closes the tutorial, whichever request
        // failed.
        view.hideLoading();
        view.closeTutorial();
    }
}
