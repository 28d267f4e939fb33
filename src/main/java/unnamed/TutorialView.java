/*
 * Receives either a whole special tutorial or its sorted screen list, plus notice of each status
 * update.
 */
package unnamed;

import com.ralnotra.android.data.tutorial.ScreenData;
import com.ralnotra.android.data.tutorial.TutorialData;

import java.util.List;

public interface TutorialView {

    void showTutorial(TutorialData tutorialData);

    void showScreens(List<ScreenData> screens);

    void onStatusUpdated();
}
