/*
 * Runs the legal step of onboarding. attachView stores the view and right away requests the user
 * profile, whose reply arrives on the event bus and becomes the list of legal terms shown.
 * saveLegal sends that filtered list for update. A successful boolean reply then either finishes
 * with a result or moves to the next screen, depending on setFromSettings. register must run
 * before the profile reply is delivered, and setFromSettings before the save reply arrives.
 */
package unnamed;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.interactor.user.UpdateLegalUserInteractor;
import com.ralnotra.android.ui.user.legal.LegalEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeOnboardingPresenter {

    private boolean loadLegalOnStart = true;

    private InteractorScheduler interactorExecutor;

    private UserProfileData userProfile;

    private UpdateLegalUserInteractor updateLegalInteractor;

    private GetProfileInteractor profileInteractor;

    private WelcomeOnboardingView view;

    private BusRegistry eventBus;

    private ConfigPreference appConfig;

    private boolean fromSettings = false;

    private List<LegalTermItem> legalTerms = new ArrayList<>();

    @Inject
    public WelcomeOnboardingPresenter(final BusRegistry bus, final InteractorScheduler executor,
        final UpdateLegalUserInteractor updateLegalUserInteractor,
        final GetProfileInteractor getProfileInteractor,
        ConfigPreference appConfig) {

        interactorExecutor = executor;
        eventBus = bus;
        updateLegalInteractor = updateLegalUserInteractor;
        profileInteractor = getProfileInteractor;
        this.appConfig = appConfig;
    }

    public void attachView(final WelcomeOnboardingView view) {
        this.view = view;
        // The load starts only after the view is stored, so result handlers always have a view.
        loadLegal();
    }

    public void register() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void setFromSettings(boolean fromSettings) {
        this.fromSettings = fromSettings;
    }

    private void loadLegal() {
        if (loadLegalOnStart) {
            interactorExecutor.submit(true, new BusInteractor[]{profileInteractor});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserProfileResult result) {
        if (result.isSuccess()) {
            userProfile = result.getProfile();
            updateLegalList();
        }
    }

    /**
     * Sends the filtered legal terms to the update interactor.
     */
    public void saveLegal() {
        // Sends the list built from the last profile result; before any profile arrives, it is the
        // empty initial list.
        updateLegalInteractor.setLegalDataList(legalTerms);
        interactorExecutor.submitAll(new BusInteractor[]{updateLegalInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BooleanBodyResult result) {
        // Only a success whose boolean value is true counts; a failure or a false value shows the
        // load error.
        if (result.isSuccess() && result.getData().getValue()) {
            if (fromSettings) {
                view.finishWithResult();
            } else {
                view.goToNextScreen();
            }
        } else {
            view.showLoadError();
        }
    }

    private void updateLegalList() {
        List<LegalEnum> legals = new ArrayList<>();
        // Without a profile or its terms, the view is not updated at all.
        if (userProfile != null && userProfile.getLegalTerms() != null) {
            filterLegalTerms(userProfile.getLegalTerms());
            for (LegalTermItem termItem : legalTerms) {
                // legals keeps the order of legalTerms, so entry i shown matches saved term i.
                legals.add(LegalEnum.fromLegalType(termItem.getType()));
            }
            view.showLegalList(legals);
        }
    }

    private void filterLegalTerms(List<LegalTermItem> legalList) {
        // A fresh list replaces the old one, so repeated profile results don't pile up terms.
        legalTerms = new ArrayList<>();
        for (LegalTermItem term : legalList) {
            // Terms of type 3 are left out of both the shown list and the saved list.
            if (term.getType() != 3) {
                legalTerms.add(term);
            }
        }
    }

    public int getLegalTitleRes(LegalEnum legalEnum) {
        int title;
        switch (legalEnum) {
            case TERMS_AND_CONDITIONS:
                title = R.string.legal_terms_and_conditions;
                break;
            case PRIVACY_POLICY:
                title = R.string.legal_privacy;
                break;
            case COOKIES_POLICY:
                title = R.string.legal_cookies;
                break;
            default:
                // Any other LegalEnum gets a generic button text.
                title = R.string.legal_button_text_click;
        }
        return title;
    }

    public String getLegalUrl(LegalEnum legalEnum) {
        String url = "";
        switch (legalEnum) {
            case TERMS_AND_CONDITIONS:
                url = appConfig.load().getTermsUrl();
                break;
            case PRIVACY_POLICY:
                url = appConfig.load().getPrivacyUrl();
                break;
            case COOKIES_POLICY:
                url = appConfig.load().getCountryCode();
                break;
        }
        // Enum values not matched above return the empty string.
        return url;
    }
}
