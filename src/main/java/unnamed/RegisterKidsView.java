package unnamed;

public interface RegisterKidsView {

    void showAvatarError();

    void showBirthdateError();

    void showNameError();

    void showChildrenError();

    /**
     * The child was registered; asks whether to add another one.
     */
    void showAddAnotherDialog(String child);

    void showChillDialog(String sad, String child);

    void showProgress();

    void hideProgress();
}
