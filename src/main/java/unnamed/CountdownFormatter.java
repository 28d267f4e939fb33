package unnamed;

import java.util.Locale;

/**
 * Formats countdown times for the offer screens.
 */
public class CountdownFormatter {

    private CountdownFormatter() {
    }

    /**
     * Whole minutes and seconds left, for example 90,500 ms gives "01:30".
     */
    public static String formatMinutesSeconds(long millis) {
        long totalSeconds = millis / 1000L;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60L, totalSeconds % 60L);
    }
}
