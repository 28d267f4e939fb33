package unnamed;

import androidx.annotation.ColorRes;

/**
 * The colours of the profile header for one loyalty level.
 */
public class ProfileTheme {

    @ColorRes private final int headerBackground;
    @ColorRes private final int arcColor;

    public ProfileTheme(@ColorRes int headerBackground, @ColorRes int arcColor) {
        this.headerBackground = headerBackground;
        this.arcColor = arcColor;
    }

    @ColorRes
    public int getHeaderBackground() {
        return headerBackground;
    }

    /**
     * The colour of the progress ring around the avatar.
     */
    @ColorRes
    public int getArcColor() {
        return arcColor;
    }
}
