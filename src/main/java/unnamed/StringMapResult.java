/*
 * Carries a string-to-string map and the caller's success flag.
 */
package unnamed;

import java.util.Map;

public class StringMapResult extends ResultEvent<Map<String, String>> {

    public StringMapResult(Map<String, String> params, boolean success) {
        super(params, success);
    }
}
