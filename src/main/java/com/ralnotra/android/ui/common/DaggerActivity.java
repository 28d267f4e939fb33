/*
 * Activity base whose onCreate calls injectDependencies only after the superclass onCreate
 * returns, so any code a subclass runs after its own super.onCreate sees dependencies already
 * injected.
 */
package com.ralnotra.android.ui.common;

import android.os.Bundle;

import com.ralnotra.android.McDonaldsApp;

import unnamed.AppComponent;

public abstract class DaggerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    public abstract void injectDependencies();

    public AppComponent getAppComponent() {
        return ((McDonaldsApp)getApplicationContext()).getAppComponent();
    }

}
