/*
 * Contract for showing or adding a fragment in a container, optionally on the back stack, and for
 * clearing that stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentNavigator {

    void showFragment(Fragment fragment);

    void showFragmentAt(Fragment fragment, int container, boolean backStack);

    void addFragment(FragmentManager fragmentManager, Fragment fragment, int container, boolean backStack);

    void clearBackStack();
}
