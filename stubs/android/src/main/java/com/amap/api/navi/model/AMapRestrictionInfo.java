package com.amap.api.navi.model;

/** Stand-in for AMap navi's traffic-restriction info of a path: the stand-in knows no restrictions (empty title). */
public class AMapRestrictionInfo {
    AMapRestrictionInfo() {
    }

    public String getRestrictionTitle() {
        return "";
    }
}
