/*
 * Stand-in for Google Maps' BitmapDescriptor: the image a marker was given, a drawable resource
 * or a bitmap. The map stand-in draws every marker as a plain dot.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
