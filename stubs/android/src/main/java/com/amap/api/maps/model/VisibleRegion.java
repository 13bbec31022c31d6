package com.amap.api.maps.model;

/** Stand-in for AMap's VisibleRegion: the map point shown at the view's top-left corner. */
public final class VisibleRegion {
    public final LatLng farLeft;

    public VisibleRegion(LatLng farLeft) {
        this.farLeft = farLeft;
    }
}
