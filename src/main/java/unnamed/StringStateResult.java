/*
 * Wraps a string whose enabled value is also the ResultEvent success flag; the three-argument
 * constructor adds an index.
 */
package unnamed;

public class StringStateResult extends ResultEvent<String> {

    private boolean enabled;
    private boolean flagged;
    private int index;

    /**
     * With this constructor the index stays zero.
     */
    public StringStateResult(String value, boolean enabled) {
        super(value, enabled);
        this.enabled = enabled;
    }

    public StringStateResult(String value, boolean enabled, int index) {
        super(value, enabled);
        this.enabled = enabled;
        this.index = index;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns false unless flagged has been assigned, as neither constructor sets it.
     */
    public boolean getFlagged() {
        return flagged;
    }

    public int getIndex() {
        return index;
    }
}
