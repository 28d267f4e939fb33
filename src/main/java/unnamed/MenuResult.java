/*
 * Carries MenuData and the caller's success flag as a ResultEvent.
 */
package unnamed;

public class MenuResult extends ResultEvent<MenuData> {

    public MenuResult(MenuData menu, boolean success) {
        super(menu, success);
    }
}
