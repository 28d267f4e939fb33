/*
 * Converts between the app's date strings, Calendar and Joda-Time values, and checks ages against
 * the current date. Several helpers read the device clock, so their results change with the
 * current day, month and year. Month keys make a round trip: formatMonthYearKey turns a "yyyy-MM"
 * key into a "MMMM / yyyy" label through formatMonthYear, and toMonthYearKey reads that label back
 * through parseMonthYear into the key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {
    private static final String TAG = "ayg";

    private static final String[] MONTH_NAMES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private static final String[] MONTH_NAMES_SHORT = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago",
            "Sep", "Oct",
            "Nov", "Dic"};
    private static final String[] WEEKDAY_NAMES = {"LUN", "MAR", "MIE", "JUE", "VIE", "SAB", "DOM"};


    public static List<String> getYears() {
        List<String> yearList = new ArrayList<>();
        int currentYear = getCurrentYear();
        // Lists years newest first, from the current year down to 1936 inclusive, as strings.
        for (int i = currentYear; i >= 1936; i--) {
            yearList.add(String.valueOf(i));
        }
        return yearList;
    }

    public static List<String> getMonthNames() {
        return Arrays.asList(MONTH_NAMES);
    }

    public static String convertDateTimeToDisplay(String dateTime) {
        if (dateTime != null) {
            DateTimeFormatter parser = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime fromDate = parser.parseDateTime(dateTime);
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            return fmt.print(fromDate);
        }
        return "";
    }


    @SuppressLint("DefaultLocale")
    public static String formatMinutesSeconds(long millis) {
        // Treats millis as a UTC instant so the time zone can't shift the fields; hours are
        // dropped, so 3,725,000 ms (1 h 2 min 5 s) prints "02:05".
        DateTime dt = new DateTime(millis, DateTimeZone.UTC);
        long minutes = dt.get(DateTimeFieldType.minuteOfHour());
        long seconds = dt.get(DateTimeFieldType.secondOfMinute());
        return String.format("%02d:%02d", minutes, seconds);
    }

    public static String formatDayMonth(String date) {
        // Parses with Joda's ISO format; the month name is printed in Spanish.
        DateTime dt = new DateTime(date);
        org.joda.time.format.DateTimeFormatter fmt =
                DateTimeFormat.forPattern("d 'de' MMMM").withLocale(new Locale("es", "ES"));
        return fmt.print(dt);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar months are 0-based, with January as 0.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static boolean isAtLeast15(int year, int month) {
        return isAtLeastAge(15, year, month);
    }


    public static boolean isAtLeast18(int year, int month) {
        return isAtLeastAge(18, year, month);
    }

    private static boolean isAtLeastAge(int age, int year, int month) {
        // Here month is 1-based, unlike getCurrentMonth. With limit = current year minus age, a
        // birth year before the limit passes and one after it fails. In the limit year itself, the
        // check passes once the current 1-based month has reached month. The day of birth is
        // ignored.
        int yearsLimit = Calendar.getInstance().get(Calendar.YEAR) - age;
        if (year > yearsLimit) {
            return false;
        } else if (year == yearsLimit) {
            if (Calendar.getInstance().get(Calendar.MONTH) + 1 >= month) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    public static String formatMonthYearKey(String sDate) {
        // Takes a "yyyy-MM" key and turns the 1-based month into the 0-based one that
        // formatMonthYear expects; input without '-' gives "", and non-numeric parts throw
        // NumberFormatException.
        String dateSplit[] = sDate.split("-");
        if (dateSplit.length > 1) {
            return formatMonthYear(Integer.parseInt(dateSplit[0]), Integer.parseInt(dateSplit[1]) - 1);
        }
        return "";
    }

    public static String formatMonthYear(int year, int month) {
        // month is 0-based. The day is the first; the time comes from now.
        Calendar calendar = calendarFor(year, month);
        return DateTimeFormat.forPattern("MMMM / yyyy").print(calendar.getTimeInMillis());
    }

    private static Calendar calendarFor(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps a current day such as 31 from rolling the date into the next month when the
        // target month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar;
    }

    public static Calendar parseMonthYear(String sMonthYear) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat("MMMM / yyyy", Locale.getDefault()).parse(sMonthYear);
            calendar.setTime(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }
        return calendar;
    }

    public static String toMonthYearKey(String sDate) {
        if (sDate != null && !sDate.isEmpty()) {
            Calendar c = parseMonthYear(sDate);
            // Adds 1 for the 1-based key and zero-pads, so March gives "-03".
            int month = c.get(Calendar.MONTH) + 1;
            if (month < 10) {
                return c.get(Calendar.YEAR) + "-0" + month;
            } else {
                return c.get(Calendar.YEAR) + "-" + month;
            }
        }
        return "";
    }

    public static Date parseDisplayDateTime(String date) {
        try {
            if (date != null) {
                // A null or unparseable string yields the current date and time rather than null.
                return (new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).parse(date));
            }
            return new Date();
        } catch (ParseException pe) {
            return new Date();
        }
    }

}
