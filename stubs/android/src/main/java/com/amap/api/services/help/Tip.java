package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's input tip: a suggested place (name, point, POI id). */
public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String poiID;

    Tip(String name, LatLonPoint point, String poiID) {
        this.name = name;
        this.point = point;
        this.poiID = poiID;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getPoiID() {
        return poiID;
    }
}
