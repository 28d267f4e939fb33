/*
 * Wraps a string whose flag is also the ResultEvent success flag; only the second constructor
 * stores an index, otherwise zero.
 */
package unnamed;

public class StringFlagResult extends ResultEvent<String> {

    private boolean flag;
    private int index;

    public StringFlagResult(String value, boolean flag) {
        super(value, flag);
        this.flag = flag;
    }

    public StringFlagResult(String value, boolean flag, int index) {
        super(value, flag);
        this.flag = flag;
        this.index = index;
    }
}
