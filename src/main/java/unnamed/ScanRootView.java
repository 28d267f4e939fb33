package unnamed;

/**
 * The scan tab's root, which shows either the scan screen or the login screen.
 */
public interface ScanRootView {

    void showLoginFragment();

    void showMyScanFragment();
}
