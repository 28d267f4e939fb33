/*
 * Builds display settings for one nutritional component and formats amounts for it. forComponent
 * picks a label string, a unit and a kilojoule flag from the component. It gives every case the
 * same color and default value. formatValue truncates large amounts before formatting;
 * formatWithUnit formats the value unchanged and appends the unit.
 */
package unnamed;

import com.ralnotra.android.R;
import com.ralnotra.android.data.NutritionalComponent;

import java.text.NumberFormat;

public class NutritionValue {

    /**
     * One shared NumberFormat for the default locale, set up once in the static block to show no
     * forced decimals and at most two: 2.0 shows as 2 and 1.5 as 1.5.
     */
    private static final NumberFormat numberFormat = NumberFormat.getInstance();

    static {
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);
    }

    private int labelRes;

    private int defaultValue;

    private int colorRes;

    private String unit;

    private boolean kilojoules;

    private NutritionValue(int labelRes, int defaultValue, int colorRes, String unit) {
        this.labelRes = labelRes;
        this.defaultValue = defaultValue;
        this.colorRes = colorRes;
        this.unit = unit;
    }

    public int getLabelRes() {
        return labelRes;
    }

    /**
     * Example: 600.25 with unit kcal gives "600.25 kcal" in an English locale; no truncation
     * happens here.
     */
    public String formatWithUnit(float value) {
        return String.format("%s %s", numberFormat.format(value), unit);
    }

    public String formatValue(float value) {
        return numberFormat.format(roundIfLarge(value));
    }

    private void setKilojoules(boolean kilojoules) {
        this.kilojoules = kilojoules;
    }

    /**
     * CALORIE and CALORIE_KJ keep the calories label and differ only in unit and kilojoule flag,
     * while the others keep unit g. A component outside the listed cases gets label -1, and a null
     * component throws NullPointerException at the switch.
     */
    public static NutritionValue forComponent(NutritionalComponent component) {
        int textRes = R.string.calories;
        String units = "g";
        boolean kj = false;
        int defaultValue;
        int colorRes = R.color.nutritional_color;
        switch (component) {
            case CALORIE_KJ:
                defaultValue = -1;
                units = "kj";
                kj = true;
                break;
            case CALORIE:
                defaultValue = -1;
                units = "kcal";
                break;
            case PROTEIN:
                textRes = R.string.proteins;
                defaultValue = -1;
                break;
            case FAT:
                textRes = R.string.fats;
                defaultValue = -1;
                break;
            case SAT_FAT:
                textRes = R.string.sat_fats;
                defaultValue = -1;
                break;
            case CARBOHYDRATE:
                textRes = R.string.carbohydrates;
                defaultValue = -1;
                break;
            case SUGAR:
                textRes = R.string.sugars;
                defaultValue = -1;
                break;
            case FIBER:
                textRes = R.string.fiber;
                defaultValue = -1;
                break;
            case SALT:
                textRes = R.string.salt;
                defaultValue = -1;
                break;
            default:
                textRes = -1;
                defaultValue = -1;
        }
        NutritionValue value = new NutritionValue(textRes, defaultValue, colorRes, units);
        value.setKilojoules(kj);
        return value;
    }

    /**
     * The int cast drops the fraction toward zero for values above 500, so 512.7 becomes 512.
     * Values up to 500 pass through, so 499.99 keeps its decimals.
     */
    private float roundIfLarge(float value) {
        float roundedValue = value;
        if (value > 500) {
            roundedValue = (int) value;
        }
        return roundedValue;
    }
}
