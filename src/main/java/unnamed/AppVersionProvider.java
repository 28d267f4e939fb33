/*
 * Reads the version name of the running app's own package from the PackageManager, falling back to
 * a fixed string when the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.daltetra.mcmsdk.utils.Log;

public class AppVersionProvider {

    private Context context;

    public AppVersionProvider(Context context) {
        this.context = context;
    }

    public String getVersionName() {
        String version;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
            // Used only when getPackageInfo throws NameNotFoundException, after the exception
            // message has been logged.
            version = "0.0.0";
        }
        return version;
    }
}
