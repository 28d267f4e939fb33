package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide state read by the presenters: whether the device is offline, in which case a web page
 * shows the connection error instead of loading.
 */
public class AppDataStore {

    private final Context context;

    public AppDataStore(Context context) {
        this.context = context;
    }

    /**
     * True when the device has no connected network.
     */
    public boolean hasConsent() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }
}
