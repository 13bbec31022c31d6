package com.amap.api.navi;

/** Stand-in for AMap navi's AmapNaviType: the travel mode of a navigation request. */
public enum AmapNaviType {
    DRIVER
}
