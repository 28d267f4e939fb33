/*
 * Carries a list of McFamilyData plus the caller's success flag as a ResultEvent.
 */
package unnamed;

import com.ralnotra.android.data.McFamilyData;

import java.util.List;

public class FamilyListResult extends ResultEvent<List<McFamilyData>> {

    public FamilyListResult(List<McFamilyData> families, boolean success) {
        super(families, success);
    }
}
