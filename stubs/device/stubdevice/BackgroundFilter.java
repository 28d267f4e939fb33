package stubdevice;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * Lets android.widget.Filter run as on a device, filtering on its own worker thread and
 * publishing on the caller's looper, in place of Robolectric's ShadowFilter, which filters on the
 * calling thread. A shadow, listed in robolectric.properties.
 */
@Implements(Filter.class)
public class BackgroundFilter {
}
