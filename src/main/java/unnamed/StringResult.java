/*
 * Wraps a string and success flag; getText returns the string given at construction.
 */
package unnamed;

public class StringResult extends ResultEvent<String> {

    private String value;

    public StringResult(String value, boolean success) {
        super(value, success);
        this.value = value;
    }

    public String getText() {
        return value;
    }
}
