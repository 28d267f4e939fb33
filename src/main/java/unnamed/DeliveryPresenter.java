/*
 * Backs the delivery screen: it turns a chosen address into a delivery availability check, reads
 * the answers from the event bus and tells the view what to show. submitDirection shows progress
 * and submits the check; the DeliveryEvent, ErrorEvent or StringIntegerResult handler hides the
 * progress again. Opening a chosen delivery is a second round: setSelectedDelivery, then
 * requestDeliveryCheck, then the StringMapResult handler builds the link. Events only arrive
 * between register and unregister, and attachView must come before them because every handler uses
 * the view.
 */
package unnamed;

import android.location.Location;

import com.ralnotra.android.data.DeliveryData;
import com.ralnotra.android.data.DirectionData;
import com.ralnotra.android.domain.interactor.CheckDeliveryInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.interactor.utmdata.GetUtmDataInteractor;
import com.ralnotra.android.ui.delivery.FetchAddressInteractor;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryPresenter {

	private InteractorScheduler interactorBus;
	
	private DeliveryView view;
	
	private BusRegistry eventBus;
	
	private CheckDeliveryInteractor checkDeliveryInteractor;
	
	/**
	 * Last delivery list received, which getDeliveryList also returns; it stays null until the
	 * first DeliveryEvent.
	 */
	private List<DeliveryData> deliveries;
	
	private DeliveryData selectedDelivery;

	/**
	 * Title of the last delivery answer, shown by showAddress.
	 */
	private String deliveryName;
	
	private UserProfileRepository userSession;
	
	private GetUtmDataInteractor utmDataInteractor;
	
	private ConfigPreference configManager;
	
	private FetchAddressInteractor fetchAddressInteractor;
	
	private AppDataStore locationProvider;
	
	@Inject
	public DeliveryPresenter(BusRegistry eventBus, 
			InteractorScheduler interactorBus,
			CheckDeliveryInteractor checkDeliveryInteractor,
			ConfigPreference configManager,
			UserProfileRepository userSession,
			GetUtmDataInteractor utmDataInteractor,
			FetchAddressInteractor fetchAddressInteractor,
			AppDataStore locationProvider) {
		this.interactorBus = interactorBus;
		this.eventBus = eventBus;
		this.checkDeliveryInteractor = checkDeliveryInteractor;
		this.configManager = configManager;
		this.userSession = userSession;
		this.utmDataInteractor = utmDataInteractor;
		this.fetchAddressInteractor = fetchAddressInteractor;
		this.locationProvider = locationProvider;
	}
	
	/**
	 * The logged or unlogged layout depends on whether the config allows typing an address (its
	 * usePlacesAPI flag), not on the user session.
	 */
	public void attachView(DeliveryView deliveryView) {
		this.view = deliveryView;
		if(configManager.getConfig().isDebugMode()){
			deliveryView.showLoggedState();
		} else {
			deliveryView.showUnloggedState();
		}
	}
	
	public void submitDirection(DirectionData direction, String city, Boolean showDelivery, Boolean showWithdraw) {
		view.showProgress();
		checkDeliveryInteractor.setDeliveryParams(buildDirectionRequest(direction), showDelivery, showWithdraw, city);
		interactorBus.submitAll(new BusInteractor[]{checkDeliveryInteractor});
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
	
	public void fetchAddress(Location location){
		fetchAddressInteractor.setLocation(location);
		interactorBus.submitAll(new BusInteractor[]{fetchAddressInteractor});
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DirectionsEvent event){
		// A failed lookup shows the no-address state only when typing an address is off.
		// Otherwise the view is left unchanged.
		if(event.isSuccess()){
			view.showDirection(event.getData());
		} else if(!configManager.getConfig().isDebugMode()){
			view.showNoAddress();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DeliveryEvent event) {
		// The list and title are stored before the view is updated, so getDeliveryList and
		// showAddress see this answer.
		DeliveryModel model = event.getData();
		deliveries = model.getDeliveries();
		deliveryName = event.getData().getTitle();
		view.hideProgress();
		if(deliveries != null){
			switch(evaluateDeliveryStatus(deliveries)){
				case 0:
					view.showDeliveries(deliveries);
					break;
				case 1:
					showAddress();
					break;
				case 2:
					view.showNoDeliveries();
					break;
				default:
					view.showDeliveryError();
					break;
			}
		} else {
			view.showDeliveryError();
		}
	}
	
	/**
	 * Counts zone ids 0, 1 and 2, ignoring any other id, and picks a case: 1 when every entry is
	 * zone 1; 2 when every entry is zone 2, or when zone 2 appears without zone 0; otherwise 0.
	 * For example, zones [1,1] give 1, [2,1] give 2 and [2,0] give 0. An empty list gives 1, since
	 * zero zone-1 entries equal the size zero.
	 */
	private Integer evaluateDeliveryStatus(List<DeliveryData> deliveries){
		int homeDeliveriesCount,
		storeTakeCount,
		noServiceCount;
		homeDeliveriesCount = storeTakeCount = noServiceCount = 0;
		for(int i = 0; i < deliveries.size(); i++){
			if(deliveries.get(i).getZoneId() == 0){
				noServiceCount++;
			} else if(deliveries.get(i).getZoneId() == 1){
				homeDeliveriesCount++;
			} else if(deliveries.get(i).getZoneId() == 2){
				storeTakeCount++;
			}
		}
		if(homeDeliveriesCount == deliveries.size()){
			return 1;
		} else if(storeTakeCount == deliveries.size() || (storeTakeCount > 0 && noServiceCount == 0)){
			return 2;
		}
		return 0;
	}
	
	/**
	 * The coordinates go out as their String.valueOf text, with the address passed through
	 * unchanged.
	 */
	public DirectionRequest buildDirectionRequest(DirectionData direction){
		return new DirectionRequest(String.valueOf(direction.getLatitude()), 
				String.valueOf(direction.getLongitude()),
				direction.getAddress());
	}

	/**
	 * selectedDelivery must be set first. The link is built in the StringMapResult handler, and only
	 * when the delivery has a base URL.
	 */
	public void requestDeliveryCheck() {
		if(!AppUtils.isNullOrEmpty(selectedDelivery.getBaseUrl())){
			interactorBus.submitAll(new BusInteractor[]{utmDataInteractor});
		} else {
			view.showDeliveryError();
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StringMapResult event) {
		// The received map goes to the selected delivery's buildUri, and the resulting Uri goes
		// straight to the view.
		view.showUri(selectedDelivery.buildUri(event.getData()));
	}
	
	public void showAddress() {
		view.showAddressName(deliveryName);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ErrorEvent event) {
		// Any error event ends the progress started by submitDirection and shows the generic
		// delivery error.
		view.hideProgress();
		view.showDeliveryError();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StringIntegerResult result) {
		view.hideProgress();
		view.showDeliveryError();
	}
	
	public String getCountry() {
		return configManager.getConfig().getStoreName();
	}
	
	public List<DeliveryData> getDeliveryList() {
		return deliveries;
	}

	/**
	 * Returns the first entry whose street matches the name ignoring case, or null when none
	 * matches or the list is empty.
	 */
	public DeliveryData findDeliveryByName(String name, List<DeliveryData> list) {
		for(DeliveryData rootDelivery : list){
			if(rootDelivery.getStreet().equalsIgnoreCase(name)){
				return rootDelivery;
			}
		}
		return null;
	}

	public DeliveryData getSelectedDelivery() {
		return selectedDelivery;
	}

	public void setSelectedDelivery(DeliveryData selectedDelivery) {
		this.selectedDelivery = selectedDelivery;
	}
}
