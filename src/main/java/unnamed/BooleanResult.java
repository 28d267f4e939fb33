/*
 * Wraps a Boolean and reports success as its value; a null Boolean throws on unboxing.
 */
package unnamed;

public class BooleanResult extends ResultEvent<Boolean> {

    private final boolean value;

    public BooleanResult(Boolean value) {
        super(value, true);
        this.value = value;
    }

    @Override
    public boolean isSuccess() {
        return value;
    }
}
