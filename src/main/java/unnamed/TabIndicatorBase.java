package unnamed;

/**
 * One tab indicator of a pager; apply() sets it on its tab once the tabs exist.
 */
public abstract class TabIndicatorBase {

    public abstract void apply();
}
