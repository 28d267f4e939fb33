/*
 * Serves the SDK's networking in two ways: it builds a metrics record and it chooses the trust
 * managers for TLS connections. composeMobileMetricsData reads the Tracker singleton's device,
 * application, system and lifecycle state afresh on each call and stamps the current time, so a
 * record reflects the moment it is composed. configurePinning either trusts only a bundled
 * certificate asset, or wraps the platform trust manager in PinnedTrustManager. That wrapper runs
 * the normal chain checks and then compares the leaf public key with a hex string taken from the
 * app's resources. isExpired decides when that key pin stops applying.
 */
package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.controllers.TrackingEventFactory;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.daltetra.mcmsdk.datamodel.Page;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the mobile metrics records and the trust managers of the SDK's connections.
 */
public class NetworkUtils {

    /** The format of the "certificateDateExpiration" resource. */
    private static final String EXPIRATION_FORMAT = "dd/MM/yyyy";

    /**
     * Composes one metrics record from the tracker's current state. received is the page or the
     * event that caused it, or null for a state change. The notification counted is the one
     * stored by NotificationsHandler for a notifReceived record, else the tracker's last one.
     */
    public static MobileMetricsData composeMobileMetricsData(Context context, SharedPreferences prefs,
                                                             Date startDate, Object received) {
        Tracker tracker = Tracker.getInstance(context);
        MobileMetricsData data = new MobileMetricsData();

        // The device, application and system groups are each optional. A null group leaves its
        // fields unset instead of failing.
        DeviceFeaturesData device = tracker.getmDevice();
        if (device != null) {
            data.setUdid(device.getmDeviceUDID());
            data.setDeviceBrand(device.getmDeviceBrand());
            data.setDeviceModel(device.getmDeviceModel());
        }
        ApplicationClientData application = tracker.getmApplication();
        if (application != null) {
            data.setAppId(application.getmAppId());
            data.setAppVersion(application.getmAppVersion());
            data.setLanguage(application.getmLanguageCode());
            data.setCountry(application.getmContryCode());
        }
        MobileSystemData system = tracker.getmSystem();
        if (system != null) {
            data.setOsPlatform(system.getmOSPlatform());
            data.setOsVersion(system.getmOSVersion());
        }
        data.setSdkVersion("6.4.0");

        // The lifecycle controller and its status have no null check, so the tracker must hold
        // both before any record is composed.
        ApplicationLifecycleController lifecycle = tracker.getmApplicationLifecycle();
        ApplicationLifecycleController.Status status = lifecycle.getmApplicationStatus();
        data.setStatus(status.toString());
        // The lifecycle event name is used only for the custom status. A TrackingEventFactory
        // passed as received overwrites it below.
        if (status == ApplicationLifecycleController.Status.custom) {
            data.setEventName(lifecycle.getmCustomEventName());
        }

        if (status == ApplicationLifecycleController.Status.notifReceived) {
            // prefs is read only in this branch. A missing "notificationId" gives an empty string,
            // not null.
            data.setNotificationId(prefs.getString("notificationId", ""));
        } else {
            data.setNotificationId(tracker.getIdLastNotificationMo2o());
        }
        data.setAaid(tracker.getAaid());
        // This is a default: a Page carrying its own user id replaces it below.
        data.setUserIdGA(tracker.getGAUserId());

        // One timestamp serves both the record date and the session length, so the two agree.
        long now = System.currentTimeMillis();
        data.setDate(now);
        if (startDate != null) {
            // The session time is in whole seconds, truncated: a start 90,500 ms ago gives 90.
            // Without startDate the field stays unset.
            data.setSessionTime((now - startDate.getTime()) / 1000);
        }

        // Any other type of received, and null, add nothing.
        if (received instanceof Page) {
            Page page = (Page) received;
            data.setPageName(page.getPagename());
            if (page.getUserIdGA() != null) {
                data.setUserIdGA(page.getUserIdGA());
            }
        } else if (received instanceof TrackingEventFactory) {
            TrackingEventFactory event = (TrackingEventFactory) received;
            data.setEventName(event.getName());
            data.setPageName(event.getPage());
            if (event.getInfo() != null) {
                // The info is stored as its toString text.
                data.setEventInfo(event.getInfo().toString());
            }
        }
        return data;
    }

    /**
     * The trust managers of the SDK's TLS connections. With a certificate file name, only the
     * certificate in that asset is trusted. Without one, the system's trust managers are used and,
     * while the "certificatePubKey" resource is set and the "certificateDateExpiration" date has
     * not passed, the server's public key must also be that key.
     */
    public static TrustManager[] configurePinning(Context context, String cerFileName) throws Exception {
        // A non-empty file name takes priority, and the pinned-key resources are ignored on this
        // path.
        if (!TextUtils.isEmpty(cerFileName)) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate;
            // A missing asset or an unreadable certificate throws out of this method.
            InputStream input = context.getAssets().open(cerFileName);
            try {
                certificate = certificateFactory.generateCertificate(input);
            } finally {
                // The stream is closed even when parsing throws.
                input.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory keystore, which must be done before
            // entries can be set. It then holds only this certificate, so the system's CAs are not
            // trusted on this path.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("mcm", certificate);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            return factory.getTrustManagers();
        }

        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust anchors.
        factory.init((KeyStore) null);
        X509TrustManager systemTrustManager = null;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                // If several X509 managers are returned, the last one is kept.
                systemTrustManager = (X509TrustManager) trustManager;
            }
        }
        String pubKey = Utils.getString(context, "certificatePubKey", "");
        // Plain system validation is used when there is no X509 manager, no "certificatePubKey"
        // string resource, or the pin date has passed.
        if (systemTrustManager == null || TextUtils.isEmpty(pubKey) || isExpired(Utils.getString(
                context, "certificateDateExpiration", ""))) {
            return factory.getTrustManagers();
        }
        // debugPinnedMode only turns on logging of the server key; the check stays as strict.
        return new TrustManager[]{new PinnedTrustManager(systemTrustManager, pubKey,
                Utils.getBoolean(context, "debugPinnedMode", false))};
    }

    /**
     * True when expiration is a date that has passed. An empty or unreadable date never expires.
     */
    private static boolean isExpired(String expiration) {
        if (TextUtils.isEmpty(expiration)) {
            return false;
        }
        try {
            // The date is parsed as midnight local time, so the pin counts as expired from the
            // first moment of the named day.
            Date date = new SimpleDateFormat(EXPIRATION_FORMAT, Locale.US).parse(expiration);
            return date != null && date.before(new Date());
        } catch (ParseException e) {
            // A malformed date is logged and keeps the pin active.
            Log.e(e.getMessage());
            return false;
        }
    }

    /**
     * The system's checks, then the server's public key compared with the pinned one, as the
     * hexadecimal text of its encoded form.
     */
    private static class PinnedTrustManager implements X509TrustManager {

        private final X509TrustManager mSystemTrustManager;
        private final String mPubKey;
        private final boolean mDebug;

        PinnedTrustManager(X509TrustManager systemTrustManager, String pubKey, boolean debug) {
            mSystemTrustManager = systemTrustManager;
            // Trimmed once here so whitespace around the resource value does not break the
            // comparison; case is ignored when comparing.
            mPubKey = pubKey.trim();
            mDebug = debug;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            mSystemTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The system check runs first, so the chain must be valid and trusted before the key
            // is looked at. Its exceptions propagate unchanged.
            mSystemTrustManager.checkServerTrusted(chain, authType);
            if (chain == null || chain.length == 0) {
                throw new CertificateException("Empty certificate chain");
            }
            // Only the leaf certificate's key is pinned. Its encoded bytes are compared as hex
            // text.
            String serverKey = toHex(chain[0].getPublicKey().getEncoded());
            if (mDebug) {
                Log.d("NetworkUtils", "Server public key " + serverKey);
            }
            if (!serverKey.equalsIgnoreCase(mPubKey)) {
                throw new CertificateException("Server public key does not match the pinned key");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return mSystemTrustManager.getAcceptedIssuers();
        }

        private static String toHex(byte[] bytes) {
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff keeps each byte in 0..255, so it prints as two digits: byte -1
                // gives "ff", not "ffffffff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        }
    }
}
