/*
 * Immutable holder for one boolean, set once in the constructor.
 */
package unnamed;

public class BooleanBody {
    private boolean value;

    public BooleanBody(boolean value){
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
