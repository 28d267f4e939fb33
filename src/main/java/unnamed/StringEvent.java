/*
 * Carries a string with a success flag that the caller chooses.
 */
package unnamed;

public class StringEvent extends ResultEvent<String> {

    public StringEvent(String data, boolean success) {
        super(data, success);
    }
}
