/*
 * Stand-in for the Google Places SDK's TypeFilter (missing from the served 6.x release): the
 * filter value the app passes.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
