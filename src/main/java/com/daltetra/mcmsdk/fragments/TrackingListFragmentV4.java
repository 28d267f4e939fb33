/*
 * Lets a support-library list fragment report its start to the Tracker's application lifecycle
 * each time it becomes visible.
 */
package com.daltetra.mcmsdk.fragments;

import com.daltetra.mcmsdk.controllers.Tracker;

import androidx.fragment.app.ListFragment;

public class TrackingListFragmentV4 extends ListFragment {

    @Override
    public void onStart() {
        super.onStart();

        Tracker.getInstance(getActivity()).getmApplicationLifecycle().fragmentStart(this);
    }
}
