package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.ralnotra.android.McDonaldsApp;
import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Small static helpers shared by the screens: text checks, screen sizes, dates for analytics and
 * device checks.
 */
public class AppUtils {

    private static final String[] BIRTH_DATE_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy"};

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Start of partner inside text, or 0 when it is not there.
     */
    public static int indexOf(String text, String partner) {
        int index = (text == null || partner == null) ? -1 : text.indexOf(partner);
        return index < 0 ? 0 : index;
    }

    /**
     * End of partner inside text, or 0 when it is not there.
     */
    public static int indexAfter(String text, String partner) {
        int index = (text == null || partner == null) ? -1 : text.indexOf(partner);
        return index < 0 ? 0 : index + partner.length();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getDisplayWidth(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static void applyElevation(View view) {
        ViewCompat.setElevation(view, view.getResources().getDimension(R.dimen.dialog_elevation));
    }

    /**
     * True when a package of that name is installed on the device.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Recognises the stock emulator images by their build fields.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Parses a profile birth date ("yyyy-MM-dd" or "dd/MM/yyyy"); null when it has neither shape.
     */
    public static Calendar toCalendar(String date) {
        if (date == null) {
            return null;
        }
        for (String format : BIRTH_DATE_FORMATS) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(format, Locale.getDefault()).parse(date));
                return calendar;
            } catch (ParseException ignore) {
            }
        }
        return null;
    }

    /**
     * Whole years from birth to today; 0 for a null date.
     */
    public static int getAgeInYears(Calendar birth) {
        if (birth == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static String getDayName() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * The SDK's server environment (dev, pre or pro).
     */
    public static String getEnvironmentName() {
        return Tracker.getInstance(McDonaldsApp.getAppContext()).getmEnvironment().toString();
    }

    /**
     * Loyalty level name for a loyalty id, in lower case; "" for an unknown id.
     */
    public static String getTierName(int loyaltyId) {
        for (UserProfileData.LoyaltyType type : UserProfileData.LoyaltyType.values()) {
            if (type.getLoyaltyValue() == loyaltyId) {
                return type.name().toLowerCase(Locale.ROOT);
            }
        }
        return "";
    }

    /**
     * Offer types 2 and 3 belong to one restaurant; the others are national.
     */
    public static String getCategoryName(int offerType) {
        return (offerType == 2 || offerType == 3) ? "local" : "nacional";
    }

    public static String buildTrackingKey(String offerName, int offerType) {
        return offerName + "_" + getCategoryName(offerType);
    }
}
