package com.amap.api.navi.model;

import java.util.List;

/** Stand-in for AMap navi's AMapNaviStep: one straight piece of a computed path (its points and length). */
public class AMapNaviStep {
    private final List<NaviLatLng> coords;
    private final int length;

    AMapNaviStep(List<NaviLatLng> coords, int length) {
        this.coords = coords;
        this.length = length;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    /** Metres. */
    public int getLength() {
        return length;
    }
}
