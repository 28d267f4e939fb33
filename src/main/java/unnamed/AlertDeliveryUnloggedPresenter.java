/*
 * Drives the delivery-alert sign-up screen. validateAndSubmit checks the form and passes valid
 * input to the alert interactor through the scheduler, and the ConfigEvent handler turns the bus
 * result into a success or error view. setView must come before validateAndSubmit, start or any
 * event, since each of them calls the view. Events only arrive between register and unregister.
 */
package unnamed;

import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.AlertDeliveryInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlertDeliveryUnloggedPresenter {
	
	private AlertDeliveryInteractor alertInteractor;
	
	private InteractorScheduler interactorBus;
	
	private AlertDeliveryView view;
	
	private BusRegistry eventBus;
	
	private UserProfileRepository userSession;
	
	private ConfigPreference configManager;

	@Inject
	public AlertDeliveryUnloggedPresenter(AlertDeliveryInteractor alertInteractor,
			BusRegistry eventBus, 
			UserProfileRepository userSession,
			InteractorScheduler interactorBus,
			ConfigPreference configManager) {
		this.alertInteractor = alertInteractor;
		this.eventBus = eventBus;
		this.interactorBus = interactorBus;
		this.userSession = userSession;
		this.configManager = configManager;
	}
	
	public void setView(AlertDeliveryView view) {
		this.view = view;
	}

	/**
	 * Checks run in a fixed order and only the first failure is shown; for example, an empty email
	 * together with a bad street shows only the email error. Street, city, zip and country
	 * validity come from the view itself.
	 */
	public void validateAndSubmit(String phone, String email){
		if(AppUtils.isNullOrEmpty(email) || !TextHelper.isValidEmail(email)){
			this.view.showInvalidEmailError();
		} else if(!view.isStreetValid()){
			this.view.showStreetError();
		} else if(!view.isCityValid()){
			this.view.showCityError();
		} else if(!view.isZipCodeValid()){
			this.view.showZipCodeError();
		} else if(!view.isCountryValid()){
			this.view.showCountryError();
		}else if(AppUtils.isNullOrEmpty(phone)){
			this.view.showError();
		} else{
			// The argument order flips here: this method takes phone first, while submitAlert
			// takes email first.
			submitAlert(email, phone);
		}
	}
	
	public void submitAlert(String email, String phone) {
		alertInteractor.setCredentials(email, phone);
		interactorBus.submitAll(new BusInteractor[]{alertInteractor});
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ConfigEvent event) {
		// On success, a logged user's stored profile is marked subscribed and saved before the
		// logged success view appears, so later reads of the profile see the new flag; guests only
		// get the guest view.
		if(event.isSuccess()){
			if (userSession.isLogged()) {
				final UserProfileData userProfileData = userSession.getUserProfile();
				userProfileData.setSubscribed(true);
				userSession.saveUserProfile(userProfileData);
				this.view.showLoggedSuccess();
			}else{
				this.view.showGuestSuccess();
			}
		} else {
			this.view.showError();
		}
	}

	/**
	 * Chooses the layout from the session at call time; loadProfile reads the stored profile and
	 * shows the active-alert marker only when that profile already has one.
	 */
	public void start() {
		if(this.userSession.isLogged()){
			loadProfile();
		} else {
			showGuestState();
		}
	}

	public void loadProfile() {
		final UserProfileData userProfileData = userSession.getUserProfile();
		if(userProfileData.hasDeliveryAlert()){
			this.view.showDeliveryAlertActive();
		}
		this.view.setEmail(userProfileData.getEmail());
		this.view.showLoggedEmail();
		this.view.showLoggedOptions();
	}

	public void showGuestState() {
		this.view.showGuestEmail();
		this.view.showGuestFields();
		this.view.showGuestOptions();
	}
	public void register(){
		if(!eventBus.isRegistered(this)) {
			eventBus.register(this);
		}
	}
	
	public void unregister(){
		if(eventBus.isRegistered(this)) {
			eventBus.unregister(this);
		}
	}

	public String getCountry() {
		return this.configManager.getConfig().getStoreName();
	}

	public String getCity() {
		return configManager.getConfig().getCurrency();
	}

	public String getStreetName() {
		return configManager.getConfig().getLanguageCode();
	}

	public String getZipCode() {
		return configManager.getConfig().getStoreNumber();
	}
}
