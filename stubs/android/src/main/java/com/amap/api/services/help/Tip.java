package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's input tip: a suggested place (name, point, POI id, district, address). */
public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String poiID;
    private final String district;
    private final String address;

    Tip(String name, LatLonPoint point, String poiID, String district, String address) {
        this.name = name;
        this.point = point;
        this.poiID = poiID;
        this.district = district;
        this.address = address;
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

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
