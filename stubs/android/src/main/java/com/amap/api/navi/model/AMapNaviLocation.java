package com.amap.api.navi.model;

/** Stand-in for AMap navi's AMapNaviLocation: only a listener parameter type (the stand-in runs no turn-by-turn guidance). */
public class AMapNaviLocation {
    private AMapNaviLocation() {
    }
}
