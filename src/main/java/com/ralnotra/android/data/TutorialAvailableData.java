package com.ralnotra.android.data;

/**
 * Whether a tutorial is waiting for the user.
 */
public class TutorialAvailableData {

    private boolean available;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
