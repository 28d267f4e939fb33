/*
 * Runs the splash screen: it refreshes cached catalogue data through several interactors, merges a
 * fetched config JSON into the stored ConfigData, and then routes to main, tutorial or landing.
 * Routing happens in checkSessionState, reached either from syncAhl or from a timer started in the
 * constructor that fires ten seconds later on the Timer's own thread; stopTimer cancels that
 * timer. The session state store decides between first-run routing and the landing screen, and the
 * login session picks main or tutorial. attachView must run before either trigger, since
 * checkSessionState uses the view.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.data.McDeliveryWebView;
import com.ralnotra.android.domain.interactor.AllergenDataInteractor;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.domain.interactor.NutritionalDataInteractor;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter {

    private InteractorScheduler executor;
    private CharacteristicDataInteractor characteristicInteractor;
    private ProductDataInteractor productInteractor;
    private NutritionalDataInteractor nutritionalInteractor;
    private AllergenDataInteractor allergenInteractor;
    private RestaurantDataInteractor restaurantInteractor;
    private CacheScheduler expiryChecker;
    private DataSource sessionStateStore;
    private UserProfileRepository session;
    private SplashView view;
    private Timer timer;
    private ConfigPreference configRepository;

    @Inject
    public SplashPresenter(InteractorScheduler executor, CharacteristicDataInteractor characteristicInteractor,
                           ProductDataInteractor productInteractor, NutritionalDataInteractor nutritionalInteractor,
                           AllergenDataInteractor allergenInteractor, RestaurantDataInteractor restaurantInteractor,
                           CacheScheduler expiryChecker, InfoPreference infoPreference,
                           ConfigPreference configRepository, DataSource sessionStateStore,
                           UserProfileRepository session) {
        this.executor = executor;
        this.characteristicInteractor = characteristicInteractor;
        this.productInteractor = productInteractor;
        this.nutritionalInteractor = nutritionalInteractor;
        this.allergenInteractor = allergenInteractor;
        this.restaurantInteractor = restaurantInteractor;
        this.expiryChecker = expiryChecker;
        this.configRepository = configRepository;
        // Loads the expiry checker's state from infoPreference before any refreshEntry call in
        // refreshData reads it.
        this.expiryChecker.load(infoPreference);
        this.sessionStateStore = sessionStateStore;
        this.session = session;
        // The timer starts as soon as the presenter is built, so the ten-second fallback counts
        // from construction, not from start.
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, not the main thread, so the view calls inside
                // checkSessionState happen there too.
                checkSessionState();
            }
        }, 10000L);
    }

    public void attachView(SplashView view) {
        this.view = view;
    }

    /**
     * Starts the cached-data refresh while the remote config is fetched. Routing waits for
     * syncAhl or, failing that, for the timer.
     */
    public void start() {
        refreshData();
    }

    /**
     * Called once the config fetch and the version alert are done. stopTimer has already run by
     * then, so the session check runs here, at once, instead of on the timer.
     */
    public void syncAhl() {
        checkSessionState();
    }

    public void refreshData() {
        characteristicInteractor.enableRemoteFetch();
        // refreshEntry answers, for entry 1 and the current time, whether products should come
        // from remote; the answer goes straight to the interactor, so false turns remote fetching
        // off.
        productInteractor.setFetchFromRemote(expiryChecker.refreshEntry(1, Calendar.getInstance()));
        // Entries 4 and 5 only switch remote fetching on when due; when not due, those interactors
        // keep whatever setting they already had.
        if (expiryChecker.refreshEntry(4, Calendar.getInstance())) {
            nutritionalInteractor.requestRemoteFetch();
        }
        if (expiryChecker.refreshEntry(5, Calendar.getInstance())) {
            allergenInteractor.enableRemoteFetch();
        }
        restaurantInteractor.enableRemoteFetch();
        // All five interactors go in one submission, after every fetch setting has been made.
        executor.submit(true, characteristicInteractor, productInteractor, nutritionalInteractor,
                allergenInteractor, restaurantInteractor);
    }

    /**
     * Each key present in the response overwrites one field of the stored ConfigData, and absent
     * keys leave fields as loaded. A null response does nothing.
     */
    public void parseConfig(String response) {
        if (response != null) {
            ConfigData configData = configRepository.load();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("urlTermsAndConditions")) {
                    configData.setTermsUrl(jsonObject.getString("urlTermsAndConditions"));
                }
                if (jsonObject.has("urlPrivacy")) {
                    configData.setPrivacyUrl(jsonObject.getString("urlPrivacy"));
                }
                if (jsonObject.has("urlCookies")) {
                    configData.setCountryCode(jsonObject.getString("urlCookies"));
                }
                if (jsonObject.has("deliveryCookies")) {
                    configData.setLanguageCode(jsonObject.getString("deliveryCookies"));
                }
                if (jsonObject.has("deliveryConditions")) {
                    configData.setStoreName(jsonObject.getString("deliveryConditions"));
                }
                if (jsonObject.has("deliveryPrivacy")) {
                    configData.setStoreNumber(jsonObject.getString("deliveryPrivacy"));
                }
                if (jsonObject.has("deliveryTerms")) {
                    configData.setCurrency(jsonObject.getString("deliveryTerms"));
                }
                if (jsonObject.has("promos")) {
                    // The TypeToken keeps the List<ConfigPromoData> element type that Gson needs
                    // to build typed list entries.
                    Type listType = new TypeToken<List<ConfigPromoData>>() {
                    }.getType();
                    List<ConfigPromoData> promos = new Gson().fromJson(jsonObject.getString("promos"), listType);
                    configData.setPromos(promos);
                }
                if (jsonObject.has("expireCache")) {
                    // Inverted flag: expireCache 0 enables the expiry checker, and any other
                    // number, e.g. 1, disables it.
                    expiryChecker.setEnabled(jsonObject.getInt("expireCache") == 0);
                }
                if (jsonObject.has("restaurantShareText")) {
                    configData.setStoreAddress(jsonObject.getString("restaurantShareText"));
                }
                if (jsonObject.has("profilePosition")) {
                    configData.setMaxRetries(jsonObject.getInt("profilePosition"));
                }
                if (jsonObject.has("startPromo3")) {
                    configData.setDeliveryUrl(jsonObject.getString("startPromo3"));
                }
                if (jsonObject.has("startPromo3")) {
                    configData.setDeliveryUrl(jsonObject.getString("startPromo3"));
                }
                if (jsonObject.has("showComercialLegalAlert")) {
                    configData.setSendAnalytics(jsonObject.getBoolean("showComercialLegalAlert"));
                }
                if (jsonObject.has("textEmptyOffers")) {
                    configData.setSessionToken(jsonObject.getString("textEmptyOffers"));
                }
                if (jsonObject.has("imageEmptyOffers")) {
                    configData.setRefreshToken(jsonObject.getString("imageEmptyOffers"));
                }
                if (jsonObject.has("mcDeliveryWebView")) {
                    String json = jsonObject.getString("mcDeliveryWebView");
                    Gson gson = new Gson();
                    configData.setWebView(gson.fromJson(json, McDeliveryWebView.class));
                }
                if (jsonObject.has("usePlacesAPI")) {
                    // Only the value 1 turns debug mode on; 0 or 2 both turn it off.
                    configData.setDebugMode(jsonObject.getInt("usePlacesAPI") == 1);
                }
                // Save runs only after every key has been read; a JSONException from any key skips
                // the save and is only logged.
                configRepository.save(configData);
            } catch (JSONException e) {
                Log.e(e.getMessage());
            }
        }
    }

    public void stopTimer() {
        // If called before the ten seconds pass, the fallback check never runs.
        timer.cancel();
    }

    public void checkSessionState() {
        // Example: a pending state is cleared and saved before navigation, so a second call,
        // whether from the timer or syncAhl, finds it not pending and routes to landing.
        SessionState sessionState = sessionStateStore.load();
        if (sessionState.isPending()) {
            sessionState.setPending(false);
            // The update alert is shown before navigating, on both the main and tutorial paths.
            view.showUpdateAlert();
            sessionStateStore.save(sessionState);
            // Check if user is logged in
            if (session.isLoggedIn()) {
                view.navigateToMain();
            } else {
                view.navigateToTutorial();
            }
        } else {
            view.navigateToLanding();
        }
    }
}
