package com.amap.api.location;

/** Stand-in for AMap's AMapLocationClientOption: keeps the location options (one fix or repeated, interval...). */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTPS }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTPS;

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean needAddress = true;
    boolean locationCacheEnable = true;
    long interval = 2000;

    /** Kept for every client; the stand-in makes no network requests. */
    public static void setLocationProtocol(AMapLocationProtocol p) {
        protocol = p;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    /** Without it a fix carries coordinates only (no address fields). */
    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
    }

    /** Milliseconds between fixes when not onceLocation. */
    public void setInterval(long millis) {
        interval = millis;
    }
}
