/*
 * Event carrying an integer size, always successful; isZero tests the primitive copy without
 * unboxing.
 */
package unnamed;

public class IntegerEvent extends ResultEvent<Integer> {

    int value;

    public IntegerEvent(int size) {
        super(size, true);
        this.value = size;
    }

    public boolean isZero() {
        return value == 0;
    }
}
