/*
 * Returns the platform ANDROID_ID from secure settings, read again through the stored Context on
 * every getDeviceId call, with no caching.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {

    private Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
