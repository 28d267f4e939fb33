/*
 * Wraps TutorialAvailableData as a ResultEvent, always passing a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.TutorialAvailableData;

public class TutorialAvailableResult extends ResultEvent<TutorialAvailableData> {

    public TutorialAvailableResult(TutorialAvailableData tutorial) {
        super(tutorial, true);
    }
}
