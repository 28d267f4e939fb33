/*
 * Fragment base that hides the host's toolbar title on attach, where the host supports it, and
 * fetches the app-wide component from the application object.
 */
package com.ralnotra.android.ui.common;

import android.content.Context;

import com.ralnotra.android.McDonaldsApp;

import unnamed.AppComponent;
import unnamed.ToolbarTitleView;

public class BaseFragment extends ComponentFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Optional mode returns null, not an exception, for hosts of any other type.
        ToolbarTitleView parent = findParent(ToolbarTitleView.class, true);
        if (parent != null) {
            parent.hideTitle();
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return ((McDonaldsApp)getActivity().getApplicationContext()).getAppComponent();
    }
}
