package com.amap.api.location;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap location's CoordinateConverter: straight-line (great-circle) distance between DPoints. */
public class CoordinateConverter {
    private CoordinateConverter() {
    }

    /** Metres between the two points. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.latitude, a.longitude), new LatLng(b.latitude, b.longitude));
    }
}
