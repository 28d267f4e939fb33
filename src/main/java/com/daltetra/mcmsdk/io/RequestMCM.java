/*
 * Sends the SDK's network requests and holds mobile metrics until a repeating main-thread timer
 * flushes them. The constructor picks the base URLs and builds both Retrofit clients, so every
 * other method relies on mMo2oApi and mEnviromentApi being set. sendRequest routes each numeric
 * request type to an immediate MobileMetricsJob, to the shared mRequestCache, to a
 * received-notification record or to device registration, and sendMobilemetricsCache later drains
 * that cache. The other public methods each build one job from the Tracker singleton's device and
 * application data and start it at once, with results going to the caller's listener.
 */
package com.daltetra.mcmsdk.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.jobs.ActivateNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.AllNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.ConfigFileJob;
import com.daltetra.mcmsdk.io.jobs.InboxNotificationsJob;
import com.daltetra.mcmsdk.io.jobs.MobileMetricsJob;
import com.daltetra.mcmsdk.io.jobs.NotificationReadJob;
import com.daltetra.mcmsdk.io.jobs.NotificationsActivatedJob;
import com.daltetra.mcmsdk.io.jobs.RegiserGCMJob;
import com.daltetra.mcmsdk.utils.Constants;
import com.daltetra.mcmsdk.utils.EnvironmentEnum;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.NetworkUtils;
import com.daltetra.mcmsdk.utils.RequestCache;

import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Owns two Retrofit APIs built on one SSLContext and a queue of mobile metrics that is flushed on
 * a repeating timer. Mo2oApi always uses the fixed base URL; EnviromentApi follows the chosen
 * environment. The "app.backend.url" setting replaces both with its "/mcm/" path.
 */
public class RequestMCM {
    /**
     * Log tag for this class's own debug lines; the cache methods log under Tracker.TAG instead.
     */
    public static final String TAG = "RequestMCM";

    /**
     * Status the notification jobs compare against response.code(); any other code, including
     * other 2xx codes, counts as a failure there.
     */
    public static final int RESPONSE_OK = 200;

    private Context mContext;
    private SharedPreferences mPrefs;
    /**
     * Bound to the main looper so the periodic flush runs on the UI thread; if creating it throws
     * it stays null, and the timer then runs once and never reschedules.
     */
    private Handler mHandler;
    private Runnable mRequestRunnable;
    /**
     * Passed into every composed MobileMetricsData; null until setmStartDate is called.
     */
    private Date mStartDate;

    Mo2oApi mMo2oApi;
    EnviromentApi mEnviromentApi;
    /**
     * Pending metrics shared by addDataToCache and sendMobilemetricsCache; the flush swaps its
     * contents out while holding this object's lock.
     */
    RequestCache mRequestCache;

    public RequestMCM(Context context, EnvironmentEnum environment, String cerFileName) {
        mContext = context;
        try {
            // The main looper makes the handler usable even when this object is built on a
            // background thread.
            mHandler = new Handler(Looper.getMainLooper());
        } catch (RuntimeException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

        mRequestCache = new RequestCache();

        // Private preferences file handed to NetworkUtils each time a metrics payload is composed.
        mPrefs = mContext.getSharedPreferences("mo2o_config", Context
                .MODE_PRIVATE);

        Log.d(TAG, "environment " + environment);
        // Removing the marker from the template gives the production host, the same host the
        // Mo2oApi builder uses.
        String finalUrl = "https://api3-env.service.example".replace("-env", "");
        // Only PRE and DEV, matched case-insensitively on their text, get their own host: the
        // marker is replaced by a hyphen followed by environment.toString(); any other environment
        // keeps the production host.
        if (environment.toString().equalsIgnoreCase(EnvironmentEnum.PRE.toString()) || environment
                .toString().equalsIgnoreCase(EnvironmentEnum.DEV.toString())) {
            finalUrl = "https://api3-env.service.example".replace("-env", "-" +
                    environment
                            .toString());
        }
        // The "app.backend.url" system property, when set, replaces both servers' URLs.
        String backendUrl = System.getProperty("app.backend.url");
        // Checked after the environment choice, so the property wins over PRE and DEV as well.
        if (backendUrl != null) {
            finalUrl = backendUrl + "/mcm/";
        }
        Log.d(TAG, "environment " + environment + " Final URL " + finalUrl);

        // If pinning setup throws, sslContext stays null and sslSocketFactory is skipped on both
        // builders.
        SSLContext sslContext = null;
        TrustManager[] trustManagers = null;
        try {
            // The pinned trust managers come from the named certificate file; the first one is
            // later cast to X509TrustManager for both OkHttp builders.
            trustManagers = NetworkUtils.configurePinning(mContext, cerFileName);
            sslContext = SSLContext.getInstance("TLS");
            // An empty KeyManager array means no client certificate is offered; the null
            // SecureRandom lets the provider use its default source.
            sslContext.init(new KeyManager[]{}, trustManagers, null);

        } catch (Exception e) {
            sslContext = null;
            Log.e("Exception " + e.toString());
        }

        // Client for the fixed host; with the property set it points at the same backend path as
        // the environment client.
        if (mMo2oApi == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            if (Log.DEBUG_MODE) {
                // BODY logs headers and full request and response bodies, and is used only when
                // Log.DEBUG_MODE is on.
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            } else {
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            }

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            if (sslContext != null) {
                // OkHttp takes the matching X509TrustManager together with the socket factory, so
                // the pinned manager is the one that checks certificate chains.
                httpClient.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            }

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            // Retrofit rejects a base URL that has a path but no trailing slash, which is why the
            // property branch appends "/mcm/" with the slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(backendUrl != null ? backendUrl + "/mcm/" : "https://api3.service.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            mMo2oApi = retrofit.create(Mo2oApi.class);
        }

        // Same client setup as above, differing only in base URL: finalUrl, so this API follows
        // PRE, DEV or the property.
        if (mEnviromentApi == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            if (Log.DEBUG_MODE) {
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            } else {
                logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            if (sslContext != null) {
                httpClient.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            }

            httpClient.addInterceptor(logging);
            OkHttpClient client = httpClient.build();

            Retrofit retrofit2 = new Retrofit.Builder().baseUrl(finalUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            mEnviromentApi = retrofit2.create(EnviromentApi.class);
        }
    }

    /**
     * Restarts the flush timer; cancelling first keeps a second call from leaving two
     * self-reposting chains running.
     */
    public void initRequestPeriod() {
        cancelRequestPeriod();
        Log.d(TAG, "initRequestPeriod ");

        // The runnable reposts itself after each flush, so it repeats every
        // Constants.REQUEST_PERIOD milliseconds until removeCallbacks takes it off the queue.
        mRequestRunnable = new Runnable() {
            @Override
            public void run() {
                sendMobilemetricsCache();
                if (mHandler != null) {
                    mHandler.postDelayed(mRequestRunnable, Constants.REQUEST_PERIOD);
                }
            }
        };
        // Run directly rather than posted, so the first flush happens at once on the calling
        // thread and later ones on the main thread.
        mRequestRunnable.run();
    }

    /**
     * Stops the timer and then flushes once, so metrics cached since the last tick are still sent.
     */
    public void stopRequestPeriod() {
        cancelRequestPeriod();
        sendMobilemetricsCache();
    }

    /**
     * Does nothing before initRequestPeriod has created the runnable.
     */
    private void cancelRequestPeriod() {
        if (mHandler != null && mRequestRunnable != null) {
            mHandler.removeCallbacks(mRequestRunnable);
        }
    }

    /**
     * Public entry that passes no running-app package; returns "" for every type.
     */
    public String sendRequest(int type, Object receivedIntent, boolean useCache) {
        return sendRequest(type, receivedIntent, null, useCache);
    }

    /**
     * Types 0 and 5 compose a metrics payload and send it now or cache it, as useCache says; type
     * 3 caches a received-notification record; type 2 registers the device; any other type does
     * nothing.
     */
    private String sendRequest(int type, Object receivedIntent, String runningAppPackage,
                               boolean useCache) {
        String urlResult = "";

        switch (type) {
            case 0:
            case 5:
                MobileMetricsData mobileMetricsData = NetworkUtils.composeMobileMetricsData
                        (mContext, mPrefs, mStartDate, receivedIntent);
                Log.d("Send request " + mobileMetricsData.toString());
                if (useCache) {
                    // Cached payloads wait for the next timer tick or for stopRequestPeriod.
                    addDataToCache(mobileMetricsData);
                } else {
                    new MobileMetricsJob(getmMo2oApi(), mobileMetricsData).sendMobileMetricsData();
                }
                break;

            case 3:
                setNotificationReceived();
                break;

            case 2:
                registerGCM();
                break;
        }
        return urlResult;
    }

    public void getNotificationsInbox(IGetInbox iGetInbox, int limit) {
        InboxNotificationsJob job = new InboxNotificationsJob(getmMo2oApi(), Tracker
                .getInstance(mContext), limit, iGetInbox);
        job.getInboxNotifications();
    }

    public void getAllNotifications(IGetAllNotifications iGetAllNotifications, int limit) {
        AllNotificationsJob job = new AllNotificationsJob(getmMo2oApi(), Tracker.getInstance
                (mContext), limit, iGetAllNotifications);
        job.getAllNotifications();
    }

    public void setNotificationRead(IReadInbox iReadInbox, String notifId) {
        NotificationReadJob job = new NotificationReadJob(getmMo2oApi(), notifId, Tracker
                .getInstance(mContext), iReadInbox);
        job.readNotification();
    }

    /**
     * Errors here are logged, not thrown. The job reads latitude and longitude while building its
     * call, so stopping location tracking right after does not change what is sent.
     */
    public void registerGCM() {
        try {
            Tracker tracker = Tracker.getInstance(mContext);

            RegiserGCMJob job2 = new RegiserGCMJob(getmMo2oApi(), mContext);
            job2.registerGCM();

            tracker.getmUserData().stopTrackingLocation();

        } catch (Exception e) {
            Log.e("Register device failed " + e.toString());
        }
    }

    /**
     * Sets the lifecycle status to notifReceived before composing, so the queued payload is built
     * while that status is set; no intent is passed.
     */
    private void setNotificationReceived() {
        Tracker tracker = Tracker.getInstance(mContext);
        tracker.getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController
                .Status.notifReceived);
        MobileMetricsData mobileMetricsData = NetworkUtils.composeMobileMetricsData(mContext,
                mPrefs, mStartDate, null);
        addDataToCache(mobileMetricsData);
    }

    /**
     * Among these requests only this one uses mEnviromentApi, so the config file comes from the
     * environment's host rather than the fixed one.
     */
    public void getConfigFile(IConfigFileFinish iConfigFileFinish) {
        Tracker tracker = Tracker.getInstance(mContext);
        ApplicationClientData applicationClientData = tracker.getmApplication();
        ConfigFileJob job = new ConfigFileJob(mEnviromentApi, applicationClientData.getmAppId(),
                applicationClientData.getmLanguageCode(), iConfigFileFinish);
        job.getConfigFile();
    }

    /**
     * App id and device UDID are read from the Tracker when this is called; the job reports to the
     * given listener.
     */
    public void setNotificationsActivated(INotificationsActivateAction iNotificationsActivateAction,
                                          boolean activated) {
        Tracker tracker = Tracker.getInstance(mContext);
        ActivateNotificationsJob job = new ActivateNotificationsJob(mMo2oApi, tracker
                .getmApplication().getmAppId(), tracker
                .getmDevice().getmDeviceUDID(), activated, iNotificationsActivateAction);
        job.enableNotifications();
    }

    public void isNotificationsActivated(INotificationsActived iNotificationsActived) {
        Tracker tracker = Tracker.getInstance(mContext);
        NotificationsActivatedJob job = new NotificationsActivatedJob(mMo2oApi, tracker
                .getmApplication().getmAppId(), tracker
                .getmDevice().getmDeviceUDID(), iNotificationsActived);
        job.isNotificationActivated();
    }


    /**
     * Copying and clearing inside one synchronized block hands each payload to exactly one flush,
     * and items added during the sends wait for the next one. Each payload gets its own
     * MobileMetricsJob; an exception ends the rest of this batch, and those items are not put back
     * in the cache.
     */
    public void sendMobilemetricsCache() {
        Log.i(Tracker.TAG, "Sending urls.. ");
        try {
            ArrayList<MobileMetricsData> urlsClone;
            synchronized (mRequestCache) {
                urlsClone = new ArrayList(mRequestCache);
                mRequestCache.clear();
            }

            int sz = urlsClone.size();
            for (int i = 0; i < sz; i++) {
                MobileMetricsData mobileMetricsData = urlsClone.get(i);
                Log.i(Tracker.TAG, "Sending .. " + i);
                MobileMetricsJob mobileMetricsJob = new MobileMetricsJob(getmMo2oApi(),
                        mobileMetricsData);
                mobileMetricsJob.sendMobileMetricsData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for types 0, 5 and 3; items stay here until the next sendMobilemetricsCache.
     */
    private void addDataToCache(MobileMetricsData mobileMetricsData) {
        Log.i(Tracker.TAG, "addDataToCache.. ");
        mRequestCache.add(mobileMetricsData);
        Log.i(Tracker.TAG, "addDataToCache.. size " + mRequestCache.size());
    }

    public EnviromentApi getmEnviromentApi() {
        return mEnviromentApi;
    }

    public Mo2oApi getmMo2oApi() {
        return mMo2oApi;
    }

    /**
     * Every payload composed after this call receives the given date.
     */
    public void setmStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }
}
