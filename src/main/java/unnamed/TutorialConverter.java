package unnamed;

import com.ralnotra.android.data.tutorial.ScreenData;
import com.ralnotra.android.data.tutorial.TutorialData;

import java.util.ArrayList;
import java.util.List;

public class TutorialConverter
{
    /**
     * The tutorial and its screens list must be non-null, since the list is iterated directly; an
     * empty list gives a tutorial with no screens.
     */
    public static TutorialData toTutorial(Tutorial tutorial)
    {
        // Instantiate data tutorial
        TutorialData data = new TutorialData();

        // Assign properties
        data.setSubtitle(tutorial.getDatePublishFrom());
        data.setDescription(tutorial.getDatePublishTo());
        data.setTutorialId(tutorial.getId());
        data.setName(tutorial.getName());
        data.setCount(tutorial.getOffer());
        data.setType(tutorial.getTutorialType());

        // Create tutorial screens collection
        List<ScreenData> screens = new ArrayList<>();

        // Create each data screen item
        for (ScreenData entry : tutorial.getTutorialScreens())
        {
            // Create data screen
            ScreenData screen = new ScreenData();

            // Assign properties
            screen.setPosition(entry.getPosition());
            screen.setSubtitle(entry.getSubtitle());
            screen.setLayout(entry.getLayout());
            screen.setBody(entry.getBody());
            screen.setEnabled(entry.isEnabled());
            screen.setTitle(entry.getTitle());
            screen.setScreenId(entry.getScreenId());
            screen.setSkippable(entry.isSkippable());
            screen.setLink(entry.getLink());
            screen.setAnchor(entry.getAnchor());

            // Add screen to list
            screens.add(screen);
        }

        // The attached list and its screens are all newly created, so later changes to the source
        // list or its screen objects do not reach the result.
        data.setScreens(screens);

        return data;
    }
}
