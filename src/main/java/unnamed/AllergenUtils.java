/*
 * Turns allergen ids into display data. A name lookup scans a list that the caller passes in, and
 * a fixed switch maps ids to icons. Both methods are static and keep no state.
 */
package unnamed;

import com.ralnotra.android.R;
import com.ralnotra.android.data.AllergenData;

import java.util.List;

public class AllergenUtils {

    /**
     * Scans the list in order and returns the name of the first entry whose id matches, so any
     * later duplicates are ignored. Returns null when nothing matches, which includes an empty
     * list.
     */
    public static String findAllergenName(List<AllergenData> allergens, int id) {
        for (AllergenData allergen: allergens) {
            if (allergen.getAllergenId() == id) {
                return allergen.getAllergenName();
            }
        }
        return null;
    }

    public static int getAllergenIcon(int id) {
        int drawable;
        // Only ids 49 through 62 have icons, and each maps to exactly one drawable. For example,
        // 57 returns R.drawable.leche and 62 returns R.drawable.soja.
        switch (id) {
            case 49:
                drawable = R.drawable.altramuz;
                break;
            case 50:
                drawable = R.drawable.apio;
                break;
            case 51:
                drawable = R.drawable.cacahuetes;
                break;
            case 52:
                drawable = R.drawable.crustaceos;
                break;
            case 53:
                drawable = R.drawable.dioxido;
                break;
            case 54:
                drawable = R.drawable.nueces;
                break;
            case 55:
                drawable = R.drawable.gluten;
                break;
            case 56:
                drawable = R.drawable.huevos;
                break;
            case 57:
                drawable = R.drawable.leche;
                break;
            case 58:
                drawable = R.drawable.moluscos;
                break;
            case 59:
                drawable = R.drawable.mostaza;
                break;
            case 60:
                drawable = R.drawable.pescado;
                break;
            case 61:
                drawable = R.drawable.sesamo;
                break;
            case 62:
                drawable = R.drawable.soja;
                break;
            default:
                // -1 signals that the id has no icon, so callers have to test for it before using
                // the result as a resource id.
                drawable = -1;
                break;
        }

        return drawable;
    }
}
