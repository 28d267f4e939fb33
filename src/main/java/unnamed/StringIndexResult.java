/*
 * Wraps a string with a caller-given success flag and index.
 */
package unnamed;

public class StringIndexResult extends ResultEvent<String> {

    private String text;
    private int index;

    public StringIndexResult(String text, boolean success, int index) {
        super(text, success);
        this.text = text;
        this.index = index;
    }
}
