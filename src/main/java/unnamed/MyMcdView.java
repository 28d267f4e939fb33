package unnamed;

public interface MyMcdView {

    void showProfile(MyMcdData myMcdData);

    /**
     * Whether the user's restaurant offers McAuto.
     */
    void showMcAuto(boolean isActive);

    /**
     * The user has no restaurant.
     */
    void hideMcAuto();
}
