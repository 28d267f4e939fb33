package unnamed;

import javax.inject.Inject;

/**
 * Picks the scan tab's child: the scan screen for a logged-in user, the login screen otherwise.
 */
public class ScanRootPresenter {

    private final UserProfileRepository userProfileRepository;
    private ScanRootView view;

    @Inject
    public ScanRootPresenter(UserProfileRepository userProfileRepository) {
        this.userProfileRepository = userProfileRepository;
    }

    public void attachView(ScanRootView view) {
        this.view = view;
    }

    /**
     * Reads the login state again on each call, so a login made on another screen shows the scan.
     */
    public void refreshView() {
        if (view == null) {
            return;
        }
        if (userProfileRepository.isLoggedIn()) {
            view.showMyScanFragment();
        } else {
            view.showLoginFragment();
        }
    }
}
