/*
 * Carries one boolean result, boxed as ResultEvent data and always marked successful.
 */
package unnamed;

public class BooleanEvent extends ResultEvent<Boolean> {

    /**
     * Constructs new BooleanEvent.
     */
    public BooleanEvent(boolean bool) {
        super(bool, true);
    }
}
