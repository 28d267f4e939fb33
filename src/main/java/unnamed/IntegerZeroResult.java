/*
 * Wraps an int with success true; isZero compares the kept copy to zero.
 */
package unnamed;

public class IntegerZeroResult extends ResultEvent<Integer> {

    int value;

    public IntegerZeroResult(int value) {
        super(value, true);
        this.value = value;
    }

    public boolean isZero() {
        return value == 0;
    }
}
