/*
 * Small SQL helpers for ActiveAndroid tables.
 */
package unnamed;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public class DbUtils {

    public static void clearTable(Class<? extends Model> type) {
        TableInfo tableInfo = Cache.getTableInfo(type);
        ActiveAndroid.execSQL("delete from " + tableInfo.getTableName() + ";");
        // Deleting the rows leaves the AUTOINCREMENT counter in sqlite_sequence; removing its
        // entry makes new ids start again.
        ActiveAndroid.execSQL("delete from sqlite_sequence where name='" + tableInfo.getTableName() + "';");
    }

    public static String buildPlaceholders(int amount) {
        if (amount < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            // The size is exact: n marks plus n-1 commas, so 3 gives "?,?,?".
            StringBuilder sb = new StringBuilder(amount * 2 - 1);
            sb.append("?");

            for (int i = 1; i < amount; ++i) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }
}
