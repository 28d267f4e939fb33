/*
 * Holds an injected user-profile repository and the view given to setView; it has no other
 * behaviour.
 */
package unnamed;

import javax.inject.Inject;

public class ForYouPresenter {


    private ForYouView view;
    private UserProfileRepository dataSource;

    @Inject
    public ForYouPresenter(UserProfileRepository dataSource) {
        this.dataSource = dataSource;
    }

    public void setView(ForYouView view) {
        this.view = view;
    }

}
