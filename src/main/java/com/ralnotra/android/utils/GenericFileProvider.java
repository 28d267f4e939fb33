package com.ralnotra.android.utils;

import android.support.v4.content.FileProvider;

/**
 * Adds no behaviour of its own; everything comes from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
}
