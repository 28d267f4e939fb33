/*
 * Contract for a view that can show a toolbar title or hide it.
 */
package unnamed;

public interface ToolbarTitleView {

    void setToolbarTitle(CharSequence title);

    void hideTitle();

}
