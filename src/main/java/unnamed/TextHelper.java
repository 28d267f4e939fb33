/*
 * String helpers for slug-like keys, a loose email check and null-or-empty tests.
 */
package unnamed;

import java.text.Normalizer;

public class TextHelper {

    public static String removeAccents(String str) {
        // Example: "Piña Colada+" becomes "Pina_Colada"; NFD plus the non-ASCII filter then strips
        // any remaining accents before lowercasing, giving "pina_colada".
        str = replaceSpecialChars(str);
        return Normalizer.normalize(str, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "")
                .toLowerCase();
    }

    private static String replaceSpecialChars(String str) {
        str = str.replace(" ", "_");
        str = str.replace("ñ", "n");
        str = str.replace("+", "");
        str = str.replace("__", "_");
        str = str.replace("!", "");
        return str;
    }

    public static boolean isValidEmail(String email) {
        // Only checks that '@' and '.' occur somewhere in the string; null throws.
        return !email.isEmpty() &&
                (email.contains("@") && email.contains("."));
    }

    public static boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }
}
