package com.amap.api.maps.model;

/** Stand-in for AMap's MyLocationStyle (the "blue dot" style): keeps the options it is given. */
public class MyLocationStyle {
    long interval;
    float strokeWidth;
    int myLocationType;
    BitmapDescriptor myLocationIcon;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }
}
