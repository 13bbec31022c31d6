package com.amap.api.location;

/** Stand-in for AMap location's DPoint: a latitude/longitude pair. */
public class DPoint {
    final double latitude;
    final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
