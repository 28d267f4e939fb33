/*
 * Fragment helpers that check the host activity against a required type and return it cast, plus
 * access to the app-wide component held by the application object.
 */
package com.ralnotra.android.ui.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ralnotra.android.McDonaldsApp;

import unnamed.AppComponent;

public class ComponentFragment extends Fragment {

    protected <T> T findParent(Class parentClass) {
        return findInActivity(getActivity(), parentClass, false);
    }

    protected <T> T findParent(Class parentClass, boolean optional) {
        return findInActivity(getActivity(), parentClass, optional);
    }

    /**
     * Throws when the fragment is detached, whatever optional says; otherwise a host of another
     * type yields null if optional is true, or an IllegalStateException naming the class if it is
     * false.
     */
    public static <T> T findInActivity(Activity activity, Class parentClass, boolean optional) {
        if (activity == null) {
            throw new IllegalStateException("Fragment not attached");
        }

        if (parentClass.isInstance(activity)) {
            return (T) activity;
        } else if (!optional) {
            throw new IllegalStateException(String.format("Activity must implement %s",
                    parentClass.getCanonicalName()));
        }
        return null;
    }

    public AppComponent getAppComponent() {
        return ((McDonaldsApp)getActivity().getApplicationContext()).getAppComponent();
    }
}
