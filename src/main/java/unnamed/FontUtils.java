package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's bundled fonts, read from assets/fonts.
 */
public class FontUtils {

    private static Typeface boldFont;

    private FontUtils() {
    }

    /**
     * Loaded once and kept, as every link span of a screen asks for it on each redraw.
     */
    public static Typeface getBoldFont(Context context) {
        if (boldFont == null) {
            boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/ArchSans-Bold.otf");
        }
        return boldFont;
    }
}
