/*
 * Wraps PromoAvailableData as a ResultEvent, always passing a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.PromoAvailableData;

public class PromoAvailableResult extends ResultEvent<PromoAvailableData> {

    public PromoAvailableResult(PromoAvailableData promoAvailable) {
        super(promoAvailable, true);
    }
}
