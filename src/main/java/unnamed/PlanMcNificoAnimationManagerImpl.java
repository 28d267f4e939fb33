/*
 * Implements the tap game. init loads seven drawables, resets the score and stores the container,
 * score and bounds views. addRandomImage then places a CustomImageViewAnimated holding a random
 * drawable at a random spot inside the bounds view. setupClickListener links a view to a
 * CountDownTimer, so each tap raises and shows the score, calls resume and restarts the timer.
 * init must run before addRandomImage, and addRandomImage must run before pause, resume or a tap,
 * because these use fields that are null until then.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.planMcnifico.animation.CustomImageViewAnimated;

import java.util.ArrayList;
import java.util.Random;

public class PlanMcNificoAnimationManagerImpl implements PlanMcNificoAnimationManager {

    private Context context;

    private ArrayList<Drawable> drawables;

    private RelativeLayout container;

    private TextView scoreView;

    private CustomImageViewAnimated currentImage;

    private int score;

    private View boundsView;

    public PlanMcNificoAnimationManagerImpl(Context context) {
        this.drawables = new ArrayList<>();
        this.context = context;
        drawables.clear();
    }

    @Override
    public CustomImageViewAnimated getCurrentImage() {
        return currentImage;
    }

    @Override
    public void setupClickListener(CustomImageViewAnimated animatedView, CountDownTimer timer) {
        // The lambda captures the timer, so each view restarts the timer it was set up with.
        animatedView.setOnClickListener((View v) -> onImageClicked(timer, v));
    }

    private void onImageClicked(CountDownTimer timer, View v) {
        score++;
        scoreView.setText(String.valueOf(score));
        resume();
        timer.cancel();
        timer.start();
    }

    @Override
    public void addRandomImage() {

        int min = 1;
        int max = drawables.size();
        // Picks a number from 1 to size inclusive: with 7 drawables, 1 + nextInt(7) gives 1 to 7,
        // and number - 1 indexes 0 to 6. An empty list makes nextInt(0) throw.
        int number = min + (new Random().nextInt((max - min) + 1));
        currentImage = new CustomImageViewAnimated(context);
        currentImage.setImageDrawable(drawables.get(number - 1));
        currentImage.setX(computeRandomX(currentImage));
        currentImage.setY(computeRandomY(currentImage));
        // Each call adds another view, and earlier images stay in the container.
        container.addView(currentImage);
    }

    public float computeRandomX(CustomImageViewAnimated imageToInsert) {
        int left = boundsView.getLeft();
        int right = boundsView.getRight();
        int boundsWidth = right - left;
        int imageWidth = imageToInsert.getDrawable().getIntrinsicWidth();
        int difference = boundsWidth - imageWidth;
        // Keeps the whole intrinsic width inside the bounds: bounds 100..400 with width 50 give
        // upperBound 251, so X runs from 100 to 350.
        int upperBound = difference + 1;
        // nextInt needs a positive bound
        if (upperBound < 1) {
            // An image wider than the bounds is placed at the left edge.
            upperBound = 1;
        }
        return new Random().nextInt(upperBound) + left;
    }

    public float computeRandomY(CustomImageViewAnimated imageToInsert) {
        int top = boundsView.getTop();
        int bottom = boundsView.getBottom();
        int boundsHeight = bottom - top;
        int imageHeight = imageToInsert.getDrawable().getIntrinsicHeight();
        int difference = boundsHeight - imageHeight;
        int upperBound = difference + 1;
        // nextInt needs a positive bound
        if (upperBound < 1) {
            upperBound = 1;
        }
        return new Random().nextInt(upperBound) + top;
    }

    @Override
    public void pause() {
        currentImage.startAnimations();
    }

    @Override
    public void resume() {
        currentImage.stopAnimations();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void init(View container, TextView scoreView, View boundsView) {
        // Clearing first keeps repeated init calls from adding duplicate drawables.
        drawables.clear();
        score = 0;
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_burguer));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_coke));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_flurry));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_fries));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_happy));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_libra));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_prod_coffee));

        // The cast throws ClassCastException unless the container is a RelativeLayout.
        this.container = (RelativeLayout) container;
        this.scoreView = scoreView;
        this.boundsView = boundsView;
    }

    @Override
    public int getScore() {
        return score;
    }
}
