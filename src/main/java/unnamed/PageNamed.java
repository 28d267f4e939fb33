package unnamed;

/**
 * A page of a paged flow (registration, kids registration) that reports its screen name for
 * tracking. Form pages send their data on submitRegistration; pages are told when they leave the
 * screen through onPageHidden. Each page overrides the calls it answers.
 */
public interface PageNamed {

    String getScreenName();

    default void onPageHidden() {
    }

    default void submitRegistration() {
    }
}
