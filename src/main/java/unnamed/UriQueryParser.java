/*
 * Reads every query parameter of a URL string into a map from name to value using Android's Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UriQueryParser {

    public static Map<String, String> parseQueryParams(String urlString) {

        Uri uri = Uri.parse(urlString);

        Set<String> paramNames = uri.getQueryParameterNames();

        Map<String, String> params = new HashMap<String, String>();

        for (String paramName : paramNames) {
            // getQueryParameter gives the first decoded value of a repeated name, so a=1&a=2 maps
            // a to 1.
            params.put(paramName, uri.getQueryParameter(paramName));
        }

        return params;
    }

}
