/*
 * Event carrying an index, kept both as boxed data and as a primitive field, and always marked
 * successful.
 */
package unnamed;

public class IndexEvent extends ResultEvent<Integer> {

    int value;

    public IndexEvent(int index) {
        super(index, true);
        this.value = index;
    }
}
