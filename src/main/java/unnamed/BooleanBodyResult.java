/*
 * Wraps a BooleanBody as a ResultEvent, passing a success flag of true in every case.
 */
package unnamed;

public class BooleanBodyResult extends ResultEvent<BooleanBody> {

    public BooleanBodyResult(BooleanBody value) {
        super(value, true);
    }
}
