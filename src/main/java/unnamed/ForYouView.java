package unnamed;

/**
 * The for-you screen as ForYouPresenter holds it. The presenter calls nothing on it yet.
 */
public interface ForYouView {
}
