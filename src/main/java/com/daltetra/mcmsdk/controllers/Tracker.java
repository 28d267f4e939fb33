package com.daltetra.mcmsdk.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.daltetra.mcmsdk.datamodel.UserData;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.EnvironmentEnum;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Class Tracker: Class to configure all the necessary data to tracking
 */
public class Tracker implements IConfigFileFinish {

	/** The Constant TAG. */
	public static final String TAG = Tracker.class.getSimpleName();

	/** The m system. */
	private MobileSystemData mSystem;

	/** The m environment. */
	private EnvironmentEnum mEnvironment = EnvironmentEnum.PRO;

	/** The m application. */
	private ApplicationClientData mApplication;

	/** The m user data. */
	private UserData mUserData;

	/** The m device. */
	private DeviceFeaturesData mDevice;

	/** The Context. */
	private static Context mContext;

	/** The m request. */
	private RequestMCM mRequest;

	/** The shared preferences of the application. */
	private SharedPreferences prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);

	/** The m mo2o config data. */
	private ConfigData mConfigData;

	/** The m activate g aevents. */
	private boolean mActivateGAEvents;

	/** The m activate mo2 oevents. */
	private boolean mActivateMO2OEvents;

	/** The WebNotifContext. */
	private Context WebNotifContext;

	/** The notifClose Context. */
	private Context notifCloseContext;

	/** The m id last notification mo2o, read from the stored preferences. */
	private String mIdLastNotificationMo2o = prefs.getString("notification_id", "");

	/** The m mcm notification. */
	private MCMNotification mMCMNotification;

	/** The m application lifecycle. */
	private ApplicationLifecycleController mApplicationLifecycle;

	/** The Google Analytics tracker. */
	private GoogleAnalytics mTrackerGAEvents;

	/** The Analytics Tracker to GA *. */
	private com.google.android.gms.analytics.Tracker mTrackerGAViews;

	/** The boolean if Auto Activity Tracker is enable or disable **/
	private boolean mActivateGAAutoActivityTracking;

	/** Activate Gaidentifier, Advertising identifier **/
	private boolean mActivateGAAdvertisingIdCollectionEvents;

	/** Activate report uncaught exception **/
	private boolean mActivateGAReporting;

	/**
	 * Read from "ga_custom_page_events" in initTrackingOptions; false by default.
	 */
	private boolean mGACustomPageEvents;


	/** The singleton. */
	private static Tracker mInstance = null;

	/** The m alert version action **/
	private IAlertVersionAction mIAlertVersionAction;

	/** AAID, Android Advertising Identifier (requires Google Play Services) */
	private String mAaid;

	/** Listener notified when the configuration web service finishes */
	private IConfigurationWSFinish mIConfigurationWSFinish;

	private boolean appStarted = false;

	/**
	 * Defaults to true unless setDeleteNotificationId changes it.
	 */
	private boolean deleteNotificationId = true;

	/** Pem*/
	private String pem;

	/** Dialog notification */
	private static boolean disableDialogNotification;


	/**
	 * Devuelve el pem configurado para que se envien todas las peticiones
	 * con este pem
	 * @return
	 */
	public String getPem(){
		// Null when the singleton was created through getInstance.
		return pem;
	}
	/**
	 * Returns PRO until initEnvironment has run.
	 */
	public EnvironmentEnum getmEnvironment(){
		return mEnvironment;
	}
	/**
	 * The Constructor.
	 */
	private Tracker(String pem) {

		// Order matters. initEnvironment runs before initModulesMCM so RequestMCM gets the
		// configured environment. initGCMData creates an empty MCMNotification that initToken then
		// replaces with one holding the token. If any step throws, the remaining steps are skipped
		// but the instance is still kept.
		try {
			// Set first so that initModulesMCM passes it on to RequestMCM.
			this.pem = pem;
			/**	Configuracion de Logging Mode */
			Log.DEBUG_MODE = Utils.getBoolean(mContext, "logcat_enabled", false);

			/** We get the information about application */
			initApplicationInfo();

			/** Initialize environment. Default is PRO */
			initEnvironment();

			/** We get the information about mobile system */
			initSystemInfo();

			/** We get the information about device */
			initDeviceInfo();

			/** Initialize user data */
			initUserData();

			/** Initialize all modules to manage application */
			initModulesMCM();

			/** Initialize data necessary to use Google Cloud Messaging */
			initGCMData();

			/** Initialize other trackings, ie Google Analytics */
			initTrackingOptions();

			/** Auth **/
			initToken();

		} catch (Exception e) {
			// After a failed step, fields such as mRequest, mApplicationLifecycle and
			// mMCMNotification may stay null. The lazy getters below create them on first use.
			Log.e(TAG, e.getMessage());
		}

	}

	/**
	 * getAdvertisingIdInfo blocks and must not run on the main thread, so it runs inside an
	 * AsyncTask.
	 */
	private void initAaid() {

		final AsyncTask<String, Integer, String> getGAIDTask = new GetGAIDTask();
		getGAIDTask.execute();

	}

	/**
	 * Initialize environment.
	 * Default is PRO
	 */
	private void initEnvironment() {
		// An unrecognised "env" value makes isEnvironmentEnabled return null, and the code falls
		// back to PRO.
		String env = Utils.getString(mContext, "env", "pro");
		mEnvironment = EnvironmentEnum.isEnvironmentEnabled(env);
		if( mEnvironment == null){
			mEnvironment = EnvironmentEnum.PRO;
		}
		Log.d(TAG, "initEnvironment..." + mEnvironment.toString());

	}

	/**
	 * Obtain configuration to the installed app
	 */
	public void startConfig() {
		Log.d(TAG, "initConfigFile...");
		// The listener is registered before the request is sent, so the result arrives in
		// onFinishConfigFile.
		getmRequest().getConfigFile(this);
		getmRequest().sendRequest(2, null, false);
	}


	/**
	 * @see com.daltetra.mcmsdk.interfaces.IConfigFileFinish#onFinishConfigFile(com.daltetra.mcmsdk.datamodel.ConfigData)
	 */
	@Override
	public void onFinishConfigFile(ConfigData config) {

		// Assigned even when null, so a failed load clears any earlier config. The transcoder and
		// config getters then return "" and the deadline returns 0.
		mConfigData = config;

		if (mConfigData != null) {
			mConfigData = config;
			mApplication.setmAlertVersionData(mConfigData.getAlert());
			if(mIConfigurationWSFinish != null) {
				mIConfigurationWSFinish.onFinishConfigurationWS(true);
			}
			// The AAID is looked up only after a config has loaded and only when that config asks
			// for it.
			if(mConfigData.sendAaid()) {
				initAaid();
			}

		}else{
			if(mIConfigurationWSFinish != null) {
				mIConfigurationWSFinish.onFinishConfigurationWS(false);
			}
		}

	}

	/**
	 * Check new application version and do alert
	 */
	public void doAlertVersionUpdate() {
		// Call only after configuration has loaded, since the alert data is set in
		// onFinishConfigFile.
		mApplication.getmAlertVersionData().showAlert(mApplicationLifecycle.getmActivityPresent(), mContext,
				mIAlertVersionAction);;

	}

	/**
	 * /** We initialize all modules in manageable application way of android
	 */
	private void initModulesMCM() {
		Log.d(TAG, "initModulesMCM...");
		mRequest = new RequestMCM(mContext, getmEnvironment(),pem);
		mApplicationLifecycle = new ApplicationLifecycleController(mContext);

	}

	/**
	 * Returns the singleton instance of Tracker. If the object hasn't been initialized, a new Tracker is
	 * initialized.
	 * 
	 * @param context
	 *            the Activity Context
	 * @return Tracker the singleton instance of Tracker.
	 */
	public static Tracker getInstance(Context context) {
		// mContext must be assigned before the constructor runs, because the field initializers
		// for prefs and mIdLastNotificationMo2o read it first. It is replaced on every call, even
		// when the instance already exists.
		mContext = context.getApplicationContext();
		if (mInstance == null) {
			// The pem is fixed by whichever of getInstance or initializeWithPem runs first.
			// Created here, it stays null for the life of the singleton.
			mInstance = new Tracker(null);
			Log.d(TAG, "MCM SDK started. Version 6.4.0");
		}

		return mInstance;
	}
	/**
	 * If the singleton already exists, the pem argument has no effect and only the shared context
	 * is replaced.
	 */
	public static void initializeWithPem(Context context,String pem) {
		mContext  =  context;
		if (mInstance == null) {
			mInstance = new Tracker(pem);
			Log.d(TAG, "MCM SDK started. Version 6.4.0");
		}
	}


	/**
	 * We get the information application needed, if application can't get information we throw Exception
	 * 
	 * @throws PackageManager.NameNotFoundException
	 *             the name not found exception
	 */
	private void initApplicationInfo() throws PackageManager.NameNotFoundException {
		Log.d(TAG, "initApplicationInfo...");;
		mApplication = new ApplicationClientData(mContext);
	}

	/**
	 * We get the information about mobile system from the tracking subject
	 * 
	 */
	private void initSystemInfo() {
		Log.d(TAG, "initSystemInfo...");;
		mSystem = new MobileSystemData();
	}



	/**
	 * We get the information about features device
	 * 
	 */
	private void initDeviceInfo() {
		Log.d(TAG, "initDeviceInfo...");;
		mDevice = new DeviceFeaturesData(mContext);
	}
	/**
	 * Get FIRE BASE token
	 */
	private void initToken() {
		Log.d(TAG, "initToken..." );;
		MCMNotification mcmnotification = new MCMNotification();
		// FirebaseInstanceId.getToken returns null while no token has been generated yet, so the
		// regId may be null.
		mcmnotification.setRegId(FirebaseInstanceId.getInstance().getToken());
		setmMCMNotification(mcmnotification);
	}

	/**
	 * Initialize tracking options
	 */
	private void initTrackingOptions() {
		Log.d(TAG, "initTrackingOptions..." );;

		/** Get configuration MO2O tracking mode */
		mActivateMO2OEvents = Utils.getBoolean(mContext, "mo2o_tracking_enabled", false);
		Log.d(TAG, "[initTrackingOptions] Tracker MO2O " + mActivateMO2OEvents);

		/** Get configuration GA tracking mode */
		mActivateGAEvents = Utils.getBoolean(mContext, "ga_tracking_enabled", false);
		Log.d(TAG, "[initTrackingOptions] Tracker GA " + mActivateGAEvents);


		// These flags are read before the GA block because they are applied to the tracker just
		// below.
		mActivateGAAutoActivityTracking = Utils.getBoolean(mContext, "ga_autoActivityTracking",
				false);
		Log.d(TAG, "[initTrackingOptions] Tracker GA_AUTOACTIVITY_TRACKING_ENABLE " + mActivateGAAutoActivityTracking);

		mActivateGAAdvertisingIdCollectionEvents = Utils.getBoolean(mContext,
				"ga_activateGAAdvertisingIdCollectionEvents", false);
		Log.d(TAG, "[initTrackingOptions] Tracker GA_ADVERTAISING_ID_COLLECTION_ENABLE "
				+ mActivateGAAdvertisingIdCollectionEvents);

		mActivateGAReporting = Utils.getBoolean(mContext, "ga_reportUncaughtExceptions", false);
		Log.d(TAG, "[initTrackingOptions] Tracker GA_EXCEPTION_REPORTING " + mActivateGAReporting);

		mGACustomPageEvents = Utils.getBoolean(mContext, "ga_custom_page_events", false);
		Log.d(TAG, "[initTrackingOptions] Tracker GA_CUSTOM_PAGE_EVENTS " + mGACustomPageEvents);

		/** Get configuration DIALOG_DISABLED mode */
		disableDialogNotification = Utils.getBoolean(mContext, "dialog_notification_disabled", false);
		Log.d(TAG, "[initDialogOptions] DIALOG_DISABLED " + disableDialogNotification);


		/** Get configuration GA id */
		if (mActivateGAEvents) {
			try {
				String gaId = Utils.getString(mContext, "ga_trackingId", "");
				Log.d(TAG, "[initTrackingOptions] Tracker GA id " + gaId);
				mTrackerGAEvents = GoogleAnalytics.getInstance(mContext);

				// Set dispatch period.
				mTrackerGAEvents.setLocalDispatchPeriod(100);

				mTrackerGAViews = mTrackerGAEvents.newTracker(gaId);
				mTrackerGAViews.enableAutoActivityTracking(mActivateGAAutoActivityTracking);// Send hits for screen views
				mTrackerGAViews.enableAdvertisingIdCollection(mActivateGAAdvertisingIdCollectionEvents);
				mTrackerGAViews.enableExceptionReporting(mActivateGAReporting);

				mTrackerGAEvents.setDryRun(false);
				// Sets the log level of the Google Analytics logger.
				mTrackerGAEvents.getLogger().setLogLevel(1);

			} catch (Exception ex) {
				Log.d(TAG, "[initTrackingOptions] Tracker GA Error " + ex.getMessage());
			} catch (NoClassDefFoundError ex) {
				Log.e("Google Analytics library not found");
			}
		}

	}

	/**
	 * We get the information about user data
	 * 
	 */
	private void initUserData() {
		Log.d(TAG, "initUserData...");;
		mUserData = new UserData(mContext, Utils.getBoolean(mContext, "location_tracking_enabled", false));
	}

	/**
	 * We initialize data necessary to use Google Cloud Messaging
	 * 
	 */
	private void initGCMData() {
		Log.d(TAG, "initGCMData...");;
		/** We initialize the object GCM information */
		mMCMNotification = new MCMNotification();
    }

	/**
	 * Init application.  Application Start
	 */
	public void initApp() {

		/** We send request if we start the app */
		if (mApplicationLifecycle != null){
			// Null when the constructor failed before initModulesMCM; in that case no start is
			// sent.
			mApplicationLifecycle.applicationStart();
		}

	}


	/**
	 * We get the information about application
	 * 
	 * @return Object ApplicationData
	 */
	public ApplicationClientData getmApplication() {
		return mApplication;
	}

	/**
	 * We get the information about the smartphone system
	 * 
	 * @return Object MobileSystemData
	 */
	public MobileSystemData getmSystem() {
		return mSystem;
	}

	/**
	 * Gets the m device.
	 * 
	 * @return the m device
	 */
	public DeviceFeaturesData getmDevice() {
		return mDevice;
	}

	/**
	 * We get the information about user
	 * 
	 * @return the m user data
	 */
	public UserData getmUserData() {
		return mUserData;
	}

	/**
	 * Set the information about user
	 * 
	 * @param mUserData
	 *            the new m user data
	 */
	public void setmUserData(UserData mUserData) {
		this.mUserData = mUserData;
	}

	/**
	 * Gets the m activate g aevents.
	 * 
	 * @return the m activate g aevents
	 */
	public boolean ismActivateGAEvents() {
		return mActivateGAEvents;
	}

	/**
	 * Sets the m activate g aevents.
	 * 
	 * @param mActivateGAEvents
	 *            the new m activate g aevents
	 */
	public void setmActivateGAEvents(boolean mActivateGAEvents) {
		this.mActivateGAEvents = mActivateGAEvents;
	}

	/**
	 * Gets the m activate mo2o events.
	 * 
	 * @return the m activate mo2o events
	 */
	public boolean ismActivateMO2OEvents() {
		return mActivateMO2OEvents;
	}

	/**
	 * Sets the m activate mo2o events.
	 * 
	 * @param mActivateMO2OEvents
	 *            the new m activate mo2o events
	 */
	public void setmActivateMO2OEvents(boolean mActivateMO2OEvents) {
		this.mActivateMO2OEvents = mActivateMO2OEvents;
	}

	/**
	 * Gets the m request.
	 * 
	 * @return the m request
	 */
	public RequestMCM getmRequest() {
		// Lazily created with the current environment and pem, in case the constructor failed
		// before initModulesMCM.
		if (mRequest == null) {
			mRequest = new RequestMCM(mContext, getmEnvironment(),pem);
		}
		return mRequest;
	}

	/**
	 * Sets the m request.
	 * 
	 * @param mRequest
	 *            the new m request
	 */
	public void setmRequest(RequestMCM mRequest) {
		this.mRequest = mRequest;
	}

	/**
	 * @return WebNotifContext
	 */
	public Context getWebNotifContext() {
		return WebNotifContext;
	}

	/*
	 * SetActivity for an intent
	 */
	public void setWebNotifContext(Context context) {
		this.WebNotifContext = context;
	}

	/**
	 * @return notifClose Context
	 */
	public Context getNotifCloseContext() {
		return notifCloseContext;
	}

	/*
	 * SetActivity for an intent
	 */
	public void setNotifCloseContext(Context context) {
		this.notifCloseContext = context;
	}

	/**
	 * Gets the id last notification mo2o.
	 * 
	 * @return the id last notification mo2o
	 */
	public String getIdLastNotificationMo2o() {
		return mIdLastNotificationMo2o;
	}

	/**
	 * Sets the id last notification mo2o.
	 *
	 * @param idNotiMo2o
	 *            the new id last notification mo2o
	 */
	public void setIdLastNotificationMo2o(String idNotiMo2o) {
		mIdLastNotificationMo2o = idNotiMo2o;
	}

	/**
	 * Gets the notification data, creating it if needed.
	 *
	 * @return the notification data
	 */
	public MCMNotification getmMCMNotification() {
		// Never returns null.
		if (mMCMNotification == null) {
			mMCMNotification = new MCMNotification();
		}
		return mMCMNotification;
	}

	/**
	 * Sets the notification data.
	 * 
	 * @param mNotification
	 *            the new Notification DATA
	 */
	public void setmMCMNotification(MCMNotification mNotification) {
		mMCMNotification = mNotification;
	}


	public ApplicationLifecycleController getmApplicationLifecycle() {
		// Lazily created if the constructor failed before initModulesMCM.
		if (mApplicationLifecycle == null) {
			mApplicationLifecycle = new ApplicationLifecycleController(mContext);
		}
		return mApplicationLifecycle;
	}

	/**
	 * Gets the Google Analytics tracker.
	 * 
	 * @return the mTrackerGAEvents
	 */
	public GoogleAnalytics getmTrackerGAEvents() {
		return mTrackerGAEvents;
	}

	/**
	 * Sets the Google Analytics tracker.
	 * 
	 * @param mTrackerGAEvents
	 *            the mTrackerGAEvents to set
	 */
	public void setmTrackerGAEvents(GoogleAnalytics mTrackerGAEvents) {
		this.mTrackerGAEvents = mTrackerGAEvents;
	}

	/**
	 * Gets the Analytics Tracker* of GA
	 * 
	 * @return the mTrackerGAViews
	 */
	public com.google.android.gms.analytics.Tracker getmTrackerGAViews() {
		return mTrackerGAViews;
	}

	/**
	 * Sets the Analytics Tracker* of GA
	 * 
	 * @param mTrackerGAViews
	 *            the mTrackerGAViews to set
	 */
	public void setmTrackerGAViews(com.google.android.gms.analytics.Tracker mTrackerGAViews) {
		this.mTrackerGAViews = mTrackerGAViews;
	}

	public boolean isGACustomPageEvents(){
		return mGACustomPageEvents;
	}


	/**
	 * Returns true if the app already started
	 * 
	 * @return
	 */
	public boolean isAppStarted() {
		return appStarted;
	}

	/**
	 * Sets whether the app already started
	 * 
	 * @param appStarted
	 */
	public void setAppStarted(boolean appStarted) {
		this.appStarted = appStarted;
	}

	/**
	 * Devuelve la url del trascoder de imagenes de mo2o
	 * 
	 * @return
	 */
	public String getMo2oTranscoderUrl() {
		// Returns "" until a configuration has loaded.
		if (mConfigData != null) {
			return mConfigData.getTranscoder();
		}
		return "";
	}

	/**
	 * Devuelve la configuration de la app en formato JSON
	 * 
	 * @return
	 */
	public String getMo2oConfigApp() {
		// Returns "" when there is no configuration or it has no app config.
		if (mConfigData != null) {
			if (mConfigData.getConfigApp() != null) {
				return mConfigData.getConfigApp().toString();
			}
		}
		return "";
	}

	/**
	 * Notifies the application start
	 * 
	 */
	public void registerHybridApplication() {
		// Same null guard as initApp.
		if (mApplicationLifecycle != null) {
			mApplicationLifecycle.applicationStart();
		}
	}

	/**
	 * Obtain the notifications of the user. All notifications excluding chat
	 * 
	 * @param listener
	 *            the listener
	 * 
	 */
	public void getInboxNotifications(final IGetInbox listener,int limit) {
		// A null listener sends nothing. The limit is passed through unchanged.
		if (listener != null) {
			Log.d(TAG, "Getting INBOX notifications, excluding chat, LIMIT "+limit+" ...");
			getmRequest().getNotificationsInbox(listener,limit);
		}
	}

	/**
	 * Obtain the notifications of the user. Including chat
	 * 
	 * @param listener
	 *            the listener
	 * 
	 */
	public void getAllNotifications(final IGetAllNotifications listener,int limit) {
		// A null listener sends nothing. The limit is passed through unchanged.
		if (listener != null) {
			Log.d(TAG, "Getting ALL notifications, including chat, LIMIT "+limit+" ...");
			getmRequest().getAllNotifications(listener,limit);
		}
	}

	/**
	 * Read notification inbox
	 * 
	 * @param listener
	 *            the listener
	 * 
	 */
	public void readInboxNotification(final IReadInbox listener, final String notId) {
		// A null listener or an empty or null id sends nothing and no callback fires.
		if (listener != null && !TextUtils.isEmpty(notId)) {
			Log.d(TAG, "Reading notification " + notId);
			getmRequest().setNotificationRead(listener, notId);
		}
	}

	/**
	 * Read notification inbox
	 * 
	 * @param listener
	 *            the listener
	 * 
	 */
	public void readInboxNotifications(final IReadInbox listener, final ArrayList<String> notIdList) {
		// Ids are joined with commas, for example ["12","15"] becomes "12,15", and sent through
		// the same call as a single id. A null or empty list sends nothing.
		if (listener != null && notIdList != null && notIdList.size() > 0) {
			String notIds = TextUtils.join(",", notIdList);
			Log.d(TAG, "Reading notifications " + notIds);
			getmRequest().setNotificationRead(listener, notIds);
		}
	}

	/**
	 * Activate/Desactivate notifications
	 * 
	 * @param listener
	 *            the listener
	 * @param activate
	 *            true if we activate and false in other case
	 * 
	 */
	public void activateNotifications(final INotificationsActivateAction listener, final boolean activate) {
		// A null listener sends nothing.
		if (listener != null) {
			Log.d(TAG, "Activate notifications " + activate);
			getmRequest().setNotificationsActivated(listener, activate);
		}
	}

	/**
	 * Say if it's activate the notifications of the application
	 * 
	 * @param listener
	 *            the listener
	 * 
	 */
	public void isNotificationsActivated(final INotificationsActived listener) {
		// A null listener sends nothing.
		if (listener != null) {
			Log.d(TAG, "Getting notifications flag active ...");
			getmRequest().isNotificationsActivated(listener);
		}
	}

	/**
	 * @param mIAlertVersionAction
	 *            the mIAlertVersionAction to set
	 */
	public void setmIAlertVersionAction(IAlertVersionAction mIAlertVersionAction) {
		this.mIAlertVersionAction = mIAlertVersionAction;
	}

	/**
	 * @return the mIAlertVersionAction
	 */
	public IAlertVersionAction getmIAlertVersionAction() {
		return mIAlertVersionAction;
	}

	// ------------------ AAID ---------------->
	/**
	 * The Class GetGAIDTask.
	 */
	class GetGAIDTask extends AsyncTask<String, Integer, String> {

		/**
		 * Instantiates a new gets the tracking ads task.
		 * 
		 */
		private GetGAIDTask() {
		}

		/**
		 * Do in background.
		 * 
		 * @param arg0
		 *            the arg0
		 * @return the string
		 * 
		 */
		protected String doInBackground(String... arg0) {
			// Until the lookup finishes, and after any failure, getAaid returns "".
			mAaid = "";

			try {
				Log.d(TAG, "initAAID...");

				AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
				if (idInfo != null && idInfo.getId() != null) {
					mAaid = idInfo.getId();

				}
			} catch (java.lang.NoClassDefFoundError ex) {
				Log.e("Not posible get AAID: NoClassDefFoundError: " + ex.getMessage());

			} catch (java.lang.IllegalStateException ex) {
				Log.e("Not posible get AAID: IllegalStateException");

			} catch (GooglePlayServicesRepairableException ex) {
				Log.e("Not posible get AAID: GooglePlayServicesRepairableException");

			} catch (IOException ex) {
				Log.e("Not posible get AAID: old version of the service doesn't support getting AdvertisingId");

			} catch (GooglePlayServicesNotAvailableException ex) {
				Log.e("Not posible get AAID: Google Play Services Not Available");

			} catch (Exception ex) {
				Log.e("Can not get AAID: " + ex.getMessage());
				ex.printStackTrace();
			}
			return mAaid;
		}

		/**
		 * Runs on the main thread and stores the same value that doInBackground already wrote.
		 */
		protected void onPostExecute(String aaid) {
			mAaid = aaid;
		}

	}

	/**
	 * @param mIConfigurationWSFinish the mIConfigurationWSFinish to set
	 */
	public void setmIConfigurationWSFinish(IConfigurationWSFinish mIConfigurationWSFinish) {
		this.mIConfigurationWSFinish = mIConfigurationWSFinish;
	}

	/**
	 * @return the mIConfigurationWSFinish
	 */
	public IConfigurationWSFinish getmIConfigurationWSFinish() {
		return mIConfigurationWSFinish;
	}

	/**
	 * @return the deleteNotificationId
	 */
	public boolean isDeleteNotificationId() {
		return deleteNotificationId;
	}

	/**
	 * Default true if not set
	 * 
	 * @param deleteNotificationId
	 *            the deleteNotificationId to set
	 */
	public void setDeleteNotificationId(boolean deleteNotificationId) {
		this.deleteNotificationId = deleteNotificationId;
	}

	public long getNotificationsDeadLine() {
		// Returns 0 until a configuration has loaded.
		if (mConfigData == null) {
			return 0;
		}
		return mConfigData.getNotificationsDeadLine();
	}

	/**
	 * Requires a loaded configuration; mConfigData is dereferenced without a check.
	 */
	public void setNotificationsDeadLine(long deadLine){
		mConfigData.setNotificationsDeadLine(deadLine);
	}



	/**
	 * Get the userId asociated to GA
	 *
	 * */
	public String getGAUserId() {
		// Reads the same "mo2o_config" file as the prefs field, reopened on each call.
		SharedPreferences prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
		return prefs.getString("userIdGA", null);
	}

	/**
	 * Set the userId for GA
	 *
	 * @param userId
	 */
	public void setGAUserId(String userId) {
		SharedPreferences.Editor prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit();
		// A null, empty or whitespace-only id removes the stored value and clears "&uid" on the GA
		// tracker. Any other id is stored untrimmed.
		if (userId != null && userId.trim().length() != 0) {
			prefs.putString("userIdGA", userId);
			if (mTrackerGAViews != null) {
				mTrackerGAViews.set("&uid", userId);
			}
		} else {
			prefs.remove("userIdGA");
			if (mTrackerGAViews != null) {
				mTrackerGAViews.set("&uid", "");
			}
		}
		// commit writes synchronously, so later reads in getGAUserId see the new value.
		prefs.commit();
	}


	/**
	 * Get the userDoc asociated
	 *
	 * */
	public String getUserDoc() {
		// Reads the same "mo2o_config" file as the prefs field, reopened on each call.
		SharedPreferences prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
		return prefs.getString("userDoc", null);
	}

	/**
	 * Set the userDoc
	 *
	 * @param userDoc
	 */
	public void setUserDoc(String userDoc) {
		SharedPreferences.Editor prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit();
		// A null, empty or whitespace-only document removes the stored key.
		if (userDoc != null && userDoc.trim().length() != 0) {
			prefs.putString("userDoc", userDoc);
		} else {
			prefs.remove("userDoc");
		}
		// The write is committed before the request below is sent. That request is the same one
		// startConfig sends.
		prefs.commit();
		getmRequest().sendRequest(2, null, false);

	}

	/**
	 * @return the mAaid
	 */
	public String getAaid() {
		return mAaid;
	}

	/**
	 * The flag is static, read once from "dialog_notification_disabled" during construction.
	 */
	public boolean isDisableDialogNotification(){
		return disableDialogNotification;
	}
}
