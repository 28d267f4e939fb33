package com.ralnotra.android;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.ralnotra.android.modules.AppModule;
import com.ralnotra.android.ui.lifecycle.McDLifecycle;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;

/**
 * The application: it builds the one component that activities, fragments and the lifecycle
 * callbacks inject from, and opens the local database the Persist* tables live in.
 */
public class McDonaldsApp extends Application {

    private static Context appContext;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ActiveAndroid.initialize(this);
        // appModule is the only module the builder requires; the others are its defaults.
        appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
        // Built after the component, because McDLifecycle injects itself from it.
        registerActivityLifecycleCallbacks(new McDLifecycle(this));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
