package unnamed;

import com.ralnotra.android.data.UserProfileData;

import javax.inject.Inject;

/**
 * Backs the loyalty welcome screen: the stored profile for its analytics and the legal link.
 */
public class MyMcDonaldsPresenter {

    private MyMcDonaldsView view;
    private UserProfileRepository userDataDelegate;
    private ConfigPreference configStore;

    @Inject
    public MyMcDonaldsPresenter(UserProfileRepository userDataDelegate, ConfigPreference configStore) {
        this.userDataDelegate = userDataDelegate;
        this.configStore = configStore;
    }

    public void attachView(MyMcDonaldsView view) {
        this.view = view;
    }

    /**
     * The stored profile, or null for a guest.
     */
    public UserProfileData getUser() {
        return userDataDelegate.loadProfile();
    }

    /**
     * Opens the terms page configured remotely.
     */
    public void openTerms() {
        view.showTermsPage(configStore.load().getTermsUrl());
    }
}
