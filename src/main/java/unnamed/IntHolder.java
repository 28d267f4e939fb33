/*
 * Wraps one int. Nothing here assigns it, so a new instance reports 0.
 */
package unnamed;

public class IntHolder {
    private int value;

    public int getValue() {
        return value;
    }
}
