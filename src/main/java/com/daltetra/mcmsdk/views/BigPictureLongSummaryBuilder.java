package com.daltetra.mcmsdk.views;

import android.app.Notification;

/**
 * The big picture style of the image notifications: the picture with the whole message as its
 * summary.
 */
public class BigPictureLongSummaryBuilder extends Notification.BigPictureStyle {

    public BigPictureLongSummaryBuilder() {
        super();
    }
}
