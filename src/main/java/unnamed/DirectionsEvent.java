/*
 * Carries DirectionData with a success flag that the caller chooses.
 */
package unnamed;

import com.ralnotra.android.data.DirectionData;

public class DirectionsEvent extends ResultEvent<DirectionData> {
    public DirectionsEvent(DirectionData data, boolean success) {
        super(data, success);
    }
}
