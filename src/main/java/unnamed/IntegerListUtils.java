/*
 * Converts between a comma-separated string and a list of integers, trimming each entry when
 * parsing and skipping entries CastUtils turns into the -33 default.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegerListUtils {

    public static List<Integer> parseIntList(String value) {
        List<Integer> values = new ArrayList<Integer>();

        // Null or empty input returns an empty list.
        if (!TextUtils.isEmpty(value)) {
            String[] items = value.split(",");
            for (String item : items) {
                int code = CastUtils.castOrDefault(item.trim(), Integer.class, -33);
                // -33 marks entries that could not be parsed
                if (code != -33) {
                    values.add(code);
                }
            }
        }

        return values;
    }

    public static String joinIntList(List<Integer> values) {
        StringBuilder b = new StringBuilder();

        if (values != null && values.size() > 0) {
            for (Integer value : values) {
                b.append(value.intValue());
                b.append(',');
            }

            // Drops the trailing comma, so [1, 2] gives "1,2"; null or empty input gives "", and a
            // null element throws on intValue.
            b.deleteCharAt(b.length() - 1);
        }

        return b.toString();
    }
}
