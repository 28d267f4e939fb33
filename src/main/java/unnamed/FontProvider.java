package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts from the assets, each loaded once.
 */
public class FontProvider {

    private static Typeface boldFont;

    public static Typeface getBoldFont(Context context) {
        if (boldFont == null) {
            boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/ArchSans-Bold.otf");
        }
        return boldFont;
    }
}
