package stubdevice;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a phone's Google Play services app (absent under Robolectric): asked whether Play
 * services are there, the device answers that they are, as a phone that has them does. A shadow,
 * listed in robolectric.properties.
 */
@Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
public class PlayServices {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
