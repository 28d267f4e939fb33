/*
 * Boxes an int into a ResultEvent whose success flag is always true.
 */
package unnamed;

public class IntegerValueResult extends ResultEvent<Integer> {

    public IntegerValueResult(int value) {
        super(value, true);
    }
}
