package com.amap.api.navi.model;

/** Stand-in for AMap navi's AMapCalcRouteResult: the result object of a route calculation (the app reads nothing). */
public class AMapCalcRouteResult {
}
