package unnamed;

/**
 * Welcome screen of the loyalty area, driven by MyMcDonaldsPresenter.
 */
public interface MyMcDonaldsView {

    /**
     * Opens the legal page at url.
     */
    void showTermsPage(String url);
}
