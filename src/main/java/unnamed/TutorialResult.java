/*
 * Mutable result holding a TutorialData and a step number, both set after construction;
 * ResultEvent gets null data and a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.tutorial.TutorialData;

public class TutorialResult extends ResultEvent<Object> {

    private TutorialData tutorial;
    private int step;

    public TutorialResult() {
        super(null, true);
    }

    public TutorialData getTutorial() {
        return tutorial;
    }

    public void setTutorial(TutorialData tutorial) {
        this.tutorial = tutorial;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
