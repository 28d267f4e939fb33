package unnamed;

/**
 * A list row that slides sideways to uncover actions behind it.
 */
public interface SwipeItem {

    /**
     * How far the row may slide, in pixels: the width of what it uncovers.
     */
    float getSwipeWidth();

    void setTranslation(float translation);
}
