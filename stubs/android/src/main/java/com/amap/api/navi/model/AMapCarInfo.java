package com.amap.api.navi.model;

/** Stand-in for AMap navi's AMapCarInfo: the vehicle settings given to route calculation. */
public class AMapCarInfo {
    private boolean restriction;

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}
