package unnamed;

/**
 * A page that names its own tab.
 */
public interface TitledTab {

    String getTitle();
}
