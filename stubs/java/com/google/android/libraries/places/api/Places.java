/*
 * Stand-in for the Google Places SDK entry point (com.google.android.libraries.places.api.Places),
 * whose served 6.x release lacks initialize(Context, String). Only the members the app calls.
 * The client it creates asks the app's backend stand-in for predictions and place details (see
 * PlacesClient).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient(apiKey);
    }
}
