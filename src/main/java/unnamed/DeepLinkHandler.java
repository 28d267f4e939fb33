/*
 * Routes an incoming deep link string to a screen on the listener, either at once or after a
 * background interactor answers over the event bus. handleDeepLink splits the link into path
 * segments and compares the first one with the configured path names. Product and promo links
 * submit interactors, and the subscriber methods finish the navigation when ProductResult and
 * PromoAvailableResult events arrive. setPaths must run before links arrive, because it both
 * stores the path names and registers this object on the bus; unregister undoes that registration.
 * The product flow keeps productId, pendingProductId and the fetched list between events until a
 * product is opened.
 */
package unnamed;

import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.PromoAvailableData;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;
import com.ralnotra.android.domain.interactor.PromoAvailableInteractor;
import com.ralnotra.android.domain.interactor.RequestGamingUrlInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.interactor.utmdata.SaveUtmDataInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeepLinkHandler {
	
	private DeepLinkListener listener;

	/**
	 * Set from the fourth segment of a product link or the second segment of a quantity link;
	 * while it is non-null, a product list result triggers a second fetch for this single product.
	 */
	private String pendingProductId;
	
	private String mealsPath;
	
	private String couponPath;
	
	private String productPath;
	
	private String categoryPath;
	
	private String promoPath;
	
	private String duelPath;
	
	private String comboPath;
	
	private String positionPath;
	
	private String storesPath;

	private String summerPath;

	private String decemberPath;

	private String quantityPath;

	private String utmPath;

	private String promoCodePath;

	private String contactPath;

	private String helpPath;

	private String loginPath;

	private String addressIdPath;

	private String removeIdPath;

	private String gamingPath;
	/**
	 * Last product list received; notifyProductSelected searches it, so a single-product result
	 * must follow a list result.
	 */
	private List<ProductData> products;
	
	private ProductData selectedProduct;
	
	private InteractorScheduler interactorBus;
	
	private ProductDataInteractor productInteractor;

	private PromoAvailableInteractor promoInteractor;
	
	private BusRegistry eventBus;
	
	private String productId;
	
	private UserProfileRepository userSession;

	private SaveUtmDataInteractor utmInteractor;

	private RequestGamingUrlInteractor gamingUrlInteractor;
	
	@Inject
	public DeepLinkHandler(InteractorScheduler interactorBus, 
			ProductDataInteractor productInteractor, 
			BusRegistry eventBus,
						   PromoAvailableInteractor promoInteractor,
						   UserProfileRepository userSession,
						   SaveUtmDataInteractor utmInteractor,
						   RequestGamingUrlInteractor gamingUrlInteractor) {
		this.interactorBus = interactorBus;
		this.productInteractor = productInteractor;
		this.eventBus = eventBus;
		this.promoInteractor = promoInteractor;
		this.userSession = userSession;
		this.utmInteractor = utmInteractor;
		this.gamingUrlInteractor = gamingUrlInteractor;
	}
	
	public void setListener(DeepLinkListener listener){
		this.listener = listener;
	}
	
	public void setPaths(String mealsPath,
						 String couponPath,
						 String productPath,
						 String categoryPath,
						 String promoPath,
						 String duelPath,
						 String comboPath,
						 String positionPath,
						 String storesPath,
						 String summerPath,
						 String decemberPath,
						 String quantityPath,
						 String utmPath,
						 String promoCodePath,
						 String contactPath,
						 String helpPath,
						 String loginPath,
						 String addressIdPath,
						 String removeIdPath,
						 String gamingPath){
		// Registration happens here, so no bus events reach this handler before the path names are
		// stored.
		if(eventBus != null && !eventBus.isRegistered(this)) {
			eventBus.register(this);
		}
		this.mealsPath = mealsPath;
		this.couponPath = couponPath;
		this.productPath = productPath;
		this.categoryPath = categoryPath;
		this.promoPath = promoPath;
		this.duelPath = duelPath;
		this.comboPath = comboPath;
		this.positionPath = positionPath;
		this.storesPath = storesPath;
		this.summerPath = summerPath;
		this.decemberPath = decemberPath;
		this.quantityPath = quantityPath;
		this.utmPath = utmPath;
		this.promoCodePath = promoCodePath;
		this.contactPath = contactPath;
		this.helpPath = helpPath;
		this.loginPath = loginPath;
		this.addressIdPath = addressIdPath;
		this.removeIdPath = removeIdPath;
		this.gamingPath =gamingPath;
	}
	
	public void unregister(){
		if(eventBus.isRegistered(this)) {
			eventBus.unregister(this);
		}
	}
	
	public void handleDeepLink(String data){
		String cleanedData[] = data.split("://");
		if(cleanedData.length > 1) {
			String path[] = cleanedData[1].split("/");
			if (path[0].equalsIgnoreCase(productPath)) {
				if (path.length <= 1) {
					listener.openCategories();
				} else {
					productId = path[1];
					// Four or more segments take the category route only when the third segment
					// equals categoryPath; for example, item/12/cat/34 fetches group 12 remotely
					// and remembers 34 for the follow-up fetch. Any other third segment starts
					// nothing, and a non-numeric group id opens the splash.
					if (path.length > 3) {
						if (path[2].equalsIgnoreCase(categoryPath)) {
							pendingProductId = path[3];
							if (productInteractor != null) {
								productInteractor.setFetchFromRemote(true);
								try {
									productInteractor.setGroupId(Integer.parseInt(productId));
									interactorBus.submit(true, new BusInteractor[]{productInteractor});
								} catch(NumberFormatException nfe) {
									listener.openSplash();
								}
							}
						}
					} else {
						// Two or three segments fetch the group without a pending product, so the
						// resulting ProductResult opens the subcategory.
						productInteractor.setFetchFromRemote(true);
						try {
							productInteractor.setGroupId(Integer.parseInt(productId));
						} catch(NumberFormatException nfe) {
							Log.e(nfe.getMessage());
						}
						interactorBus.submit(true, new BusInteractor[]{productInteractor});
					}
				}
			} else if(path[0].equalsIgnoreCase(couponPath)){
				// A link with no id opens the restaurant list; a non-numeric id such as "abc"
				// opens the splash.
				if(path.length <= 1){
					listener.openRestaurants();
				}else{
					try {
						listener.openRestaurantDetail(Integer.valueOf(path[1]));
					} catch(NumberFormatException nfe) {
						listener.openSplash();
					}
				}
			} else if(path[0].equalsIgnoreCase(promoPath)){
				if(path.length <= 1){
					listener.openSplash();
				} else if(path[1].equalsIgnoreCase(duelPath)){
					// Each recognised second segment selects a fixed promo id, except
					// promoCodePath, which is itself sent as the id; the availability answer
					// arrives as a PromoAvailableResult.
					promoInteractor.setIdPromo("DUELOCHEFSPRI16");
					interactorBus.submit(true, new BusInteractor[]{promoInteractor});
				}else if(path[1].equalsIgnoreCase(comboPath)){
					promoInteractor.setIdPromo("MYCOMBO");
					interactorBus.submit(true, new BusInteractor[]{promoInteractor});
				} else if (path[1].equalsIgnoreCase(summerPath)) {
					promoInteractor.setIdPromo("SUMMERCALENDAR");
					interactorBus.submit(true, new BusInteractor[]{promoInteractor});
				} else if (path[1].equalsIgnoreCase(decemberPath)) {
					promoInteractor.setIdPromo("DECEMBER2020");
					interactorBus.submit(true, new BusInteractor[]{promoInteractor});
				} else if (path[1].equalsIgnoreCase(promoCodePath)) {
					promoInteractor.setIdPromo(promoCodePath);
					interactorBus.submit(true, new BusInteractor[]{promoInteractor});
				}
				else{
					listener.openSplash();
				}
			} else if(path[0].equalsIgnoreCase(positionPath)){
				// A missing second segment throws ArrayIndexOutOfBoundsException and a non-number
				// throws NumberFormatException; the broad catch sends both to the splash, just as
				// a logged-out user is sent there.
				try{
					int position = Integer.parseInt(path[1]);
					if (userSession.isLogged()) {
						listener.openMyData(position);
					} else {
						listener.openSplash();
					}

				} catch(Exception e){
					listener.openSplash();
				}
			} else if(path[0].equalsIgnoreCase(storesPath)){
				listener.openLogin();
			} else if (path[0].equalsIgnoreCase(quantityPath)) {
				try {
					pendingProductId = path[1];
					listener.openOfferDetail(Integer.valueOf(path[1]));
				} catch(Exception e) {
					listener.openOffers();
				}
			}
			else if(path[0].equalsIgnoreCase(mealsPath)) {
				try {
					// The login check comes before parsing, so a second segment of "abc" opens
					// login for a guest but the splash for a logged user; the numbers 2 and 3 open
					// profile data and any other number opens the profile.
					if(path.length > 1){
						if(isUserLogged()){
							switch (Integer.parseInt(path[1])) {
								case 2:
									listener.openProfileData();
									break;
								case 3:
									listener.openProfileData();
									break;
								default:
									listener.openProfile();
									break;
							}
						} else {
							listener.openLogin();
						}
					}else{
						if(isUserLogged()){
							listener.openProfile();
						} else {
							listener.openLogin();
						}
					}

				} catch (Exception e){
					listener.openSplash();
				}
			} else if (path[0].equalsIgnoreCase(utmPath)) {
				// The whole original link, scheme included, goes to the UTM interactor, and the
				// delivery screen opens without waiting for that work.
				utmInteractor.setUrl(data);
				interactorBus.submitAll(new BusInteractor[]{utmInteractor});
				listener.openDelivery();
			} else if (path[0].equalsIgnoreCase(contactPath)) {
				listener.openForYou();
			} else if (path[0].equalsIgnoreCase(helpPath)) {
				listener.openMcFamily();
			} else if (path[0].equalsIgnoreCase(loginPath)) {
				listener.openAddChildren();
			} else if (path[0].equalsIgnoreCase(addressIdPath)) {
				try {
					listener.openPollMcAuto(Long.parseLong(path[1]));
				} catch(Exception e) {
					listener.openSplash();
				}
			} else if (path[0].equalsIgnoreCase(removeIdPath)) {
				try {
					listener.openPollMcAutoOfferRedeemed(Long.parseLong(path[1]));
				} catch(Exception e) {
					listener.openSplash();
				}
			} else if(path[0].equalsIgnoreCase(gamingPath)){
				if(userSession.isLogged()) {
					interactorBus.submitAll(new BusInteractor[]{gamingUrlInteractor});
				} else {
					listener.openLogin();
				}
			}
			else{
				listener.openSplash();
			}
		} else {
			listener.openSplash();
		}
	}

	public boolean isUserLogged(){
		return this.userSession.isLogged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PromoAvailableResult result) {
		PromoAvailableData promoAvailableData = result.getData();

		// An available promo opens a screen only when its text matches that one id; other
		// available promos produce no navigation.
		if (promoAvailableData.isAvailable()) {
			if (promoAvailableData.getPromoText().equalsIgnoreCase("DECEMBER2020")) {
				listener.openPlanMcNificoOffer();
			}
		} else {
			listener.openPromoNotAvailable();
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ProductResult result){
		// A result can carry a list, a single product or both; the list branch runs first, so the
		// list is stored before a product in the same result is looked up in it.
		if(result != null){
			if(result.getProducts() != null){
				products = result.getProducts();
				if(pendingProductId != null){
					// The follow-up fetch asks for the pending product by id with remote fetching
					// off; its ProductResult then reaches notifyProductSelected.
					productInteractor.setFetchFromRemote(false);
					productInteractor.setProductId(Integer.parseInt(pendingProductId));
					interactorBus.submit(true, new BusInteractor[]{productInteractor});
				} else {
					listener.openSubcategory(productId);
				}
			}
			if(result.getProduct() != null){
				selectedProduct = result.getProduct();
				notifyProductSelected();
			}
		}
	}
	
	/**
	 * Finds the selected product's index by linear search; if no id matches, the index ends equal
	 * to the list size, for example 5 for a five-item list. The pending ids are cleared
	 * afterwards, so a later list result does not trigger another single-product fetch.
	 */
	private void notifyProductSelected(){
		int selectedPosition = 0;
		for(ProductData product : products){
			if(product.getId() == selectedProduct.getId()){
				break;
			}
			selectedPosition++;
		}
		listener.openProductDetail(selectedPosition, (ArrayList<ProductData>)products);
		clearPending();
	}
	
	private void clearPending(){
		pendingProductId = null;
		productId = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StringEvent event) {
		if(event.isSuccess() && event.getData() != null) {
			listener.openWebView(event.getData());
		} else {
			listener.showErrorDialog();
		}
	}
}
