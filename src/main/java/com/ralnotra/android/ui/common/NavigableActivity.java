/*
 * Activity base that swaps fragments into layout containers and routes back presses to the visible
 * fragment's child back stack first. Every show, add and replace variant ends in
 * performTransaction, so each one replaces whatever the container holds; the add variants differ
 * in that one of them accepts any fragment manager, such as a child one. Subclasses name their
 * container through getContainerId and react to stack changes by overriding onBackStackChanged,
 * which the listener registered in onCreate forwards to.
 */
package com.ralnotra.android.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.FragmentNavigator;

public class NavigableActivity extends DaggerActivity implements FragmentNavigator {

    private Fragment currentFragment;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * The listener only forwards to the overridable onBackStackChanged hook, so subclasses get
     * stack changes without registering anything themselves.
     */
    public NavigableActivity() {
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                NavigableActivity.this.onBackStackChanged();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, which has already run injectDependencies.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void showFragmentAt(Fragment fragment, int containerId, boolean storeTransaction) {
        performTransaction(getSupportFragmentManager(), fragment, containerId, true, storeTransaction);
    }

    @Override
    public void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean storeTransaction) {
        performTransaction(fragmentManager, fragment, containerId, false, storeTransaction);
    }

    public void addFragment(Fragment fragment, int containerId, boolean storeTransaction) {
        addFragment(getSupportFragmentManager(), fragment, containerId, storeTransaction);
    }

    public void showFragment(Fragment fragment, int containerId, boolean storeTransaction) {
        showFragmentAt(fragment, containerId, storeTransaction);
    }

    public void showFragment(Fragment fragment, int containerId, boolean clean, boolean storeTransaction) {
        performTransaction(getSupportFragmentManager(), fragment, containerId, clean, storeTransaction);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean storeTransaction) {
        showFragmentAt(fragment, containerId, storeTransaction);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean clean, boolean storeTransaction) {
        showFragment(fragment, containerId, clean, storeTransaction);
    }

    /**
     * A containerId of -1 is the value getContainerId uses for no container, so it is rejected
     * before any transaction starts. The fragment's Class.toString is both its tag and its
     * back-stack entry name: a fragment of class Foo in package p is tagged "class p.Foo", so
     * later lookups by tag or pops by name must use that same form.
     */
    private void performTransaction(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean clean, boolean addToBackStack) {

        if (containerId == -1) {
            throw new IllegalAccessError("Must provide a valid view container ID");
        }

        // A null manager turns the call into a no-op.
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String fragmentClass = fragment.getClass().toString();
            transaction.replace(containerId, fragment, fragmentClass);
            if (addToBackStack)
                transaction.addToBackStack(fragmentClass);
            // commit runs the transaction asynchronously, and it throws if called after the
            // activity's state has been saved.
            transaction.commit();
        }
    }
    @Override
    public void onBackPressed() {

        // With the default container id of -1, the platform back handling always runs. Otherwise
        // the fragment in the container goes first: if its child manager has an entry to pop, that
        // pop consumes the press, and only an empty child stack or an empty container lets the
        // activity's own back handling run.
        if (getContainerId() != -1) {
            Fragment fragment = findFragmentAt(getContainerId());

            if (fragment != null) {
                if (!fragment.getChildFragmentManager().popBackStackImmediate()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void clearBackStack() {
        // Pops every back-stack entry, and the pop runs asynchronously.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * -1 means no container; a subclass must return a real view id to enable the child-stack back
     * handling.
     */
    protected int getContainerId() {
        return -1;
    }

    protected void onBackStackChanged() {

    }

    protected Fragment findFragmentAt(int containerId) {
        return getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * Only records the fragment and runs no transaction, unlike the overloads that take a
     * container id.
     */
    @Override
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
    }

}
