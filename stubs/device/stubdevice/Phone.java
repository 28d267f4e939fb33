package stubdevice;

import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stand-in for what every phone has and Robolectric's device lacks, set up before each run's
 * application is created (a Robolectric plug-in, listed in META-INF/services): a device id
 * (Settings.Secure.ANDROID_ID), the device's VM name, by which Retrofit and OkHttp pick their
 * Android platform (callbacks on the main thread), and the image store (DeviceImages). Each run is
 * a new process, so FileProvider's roots, kept per authority in a static map, are read again for
 * the run's own directories.
 */
public class Phone implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        System.setProperty("java.vm.name", "Dalvik");
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5b2c9e61d0a7f384");
        ShadowContentResolver.registerProviderInternal("media", new DeviceImages());
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
