/*
 * Common activity base that passes the base context and saved state unchanged to its tracking
 * superclass, giving subclasses one place to hook both steps.
 */
package com.ralnotra.android.ui.common;

import android.content.Context;
import android.os.Bundle;

import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;

public class BaseActivity extends TrackingAppCompatActivity {

    @Override
    public void attachBaseContext(Context base) {
        Context newContext = base;
        super.attachBaseContext(newContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
