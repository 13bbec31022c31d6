package com.amap.api.maps.model;

/** Stand-in for AMap's BitmapDescriptor (a marker icon): keeps what the icon was made from. */
public final class BitmapDescriptor {
    /** A Bitmap, a View, or an Integer drawable resource id. */
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
