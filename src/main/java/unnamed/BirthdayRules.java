package unnamed;

import java.util.Locale;

/**
 * The birth dates the forms accept and the texts they keep and show: a month-year birth date is
 * kept as "yyyy-MM" and must be at least 15 years back; a child's birthday is kept as "dd-MM";
 * server dates ("yyyy-MM-dd HH:mm:ss") are shown as "dd/MM/yyyy".
 */
public class BirthdayRules {

    private BirthdayRules() {
    }

    /**
     * month is 1-based, as the pickers give it.
     */
    public static boolean isValid(int month, int year) {
        return DateUtils.isAtLeast15(year, month);
    }

    /**
     * "yyyy-MM", e.g. month 3 of 1990 gives "1990-03".
     */
    public static String format(int month, int year) {
        return String.format(Locale.US, "%04d-%02d", year, month);
    }

    public static String formatBirthDate(int year, int month) {
        return format(month, year);
    }

    /**
     * "dd-MM", e.g. the 7th of March gives "07-03".
     */
    public static String formatBirthday(int monthOfYear, int dayOfMonth) {
        return String.format(Locale.US, "%02d-%02d", dayOfMonth, monthOfYear);
    }

    /**
     * A server date shown as "dd/MM/yyyy"; null gives "" and text in another shape is shown as it
     * came.
     */
    public static String formatDate(String date) {
        try {
            return DateUtils.convertDateTimeToDisplay(date);
        } catch (IllegalArgumentException e) {
            return date;
        }
    }

    public static String format(String date) {
        return formatDate(date);
    }
}
