package unnamed;

/**
 * The outcome of a combo delete; null data, and no success, when the call failed.
 */
public class MyComboRemoveResult extends ResultEvent<MyCombo> {

    public MyComboRemoveResult(MyCombo combo) {
        super(combo, combo != null);
    }
}
