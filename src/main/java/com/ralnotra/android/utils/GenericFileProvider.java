package com.ralnotra.android.utils;

import androidx.core.content.FileProvider;

/**
 * Declares its own FileProvider subclass with no added behaviour.
 */
public class GenericFileProvider extends FileProvider {
}
