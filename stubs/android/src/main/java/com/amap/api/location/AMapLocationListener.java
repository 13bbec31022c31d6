package com.amap.api.location;

/** Stand-in for AMap's AMapLocationListener: receives the fixes (or failures) of an AMapLocationClient. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
