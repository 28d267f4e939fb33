/*
 * Contract for a tap game on animated images: call init before anything else, then add images,
 * wire clicks and read the score.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ralnotra.android.ui.planMcnifico.animation.CustomImageViewAnimated;

public interface PlanMcNificoAnimationManager {

    void init(View container, TextView scoreView, View boundsView);

    void pause();

    void resume();

    CustomImageViewAnimated getCurrentImage();

    void addRandomImage();

    void setupClickListener(CustomImageViewAnimated animatedView, CountDownTimer timer);

    int getScore();
}
