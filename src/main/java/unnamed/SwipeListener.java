package unnamed;

/**
 * Told when the row at a position asks to be deleted, by swipe or by its delete button.
 */
public interface SwipeListener {

    void onDelete(int position);
}
