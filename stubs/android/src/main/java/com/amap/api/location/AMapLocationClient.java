package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (a device): the position comes from the system property amap.location,
 * "lat,lng[,city[,adCode[,address[,poiName[,province[,district]]]]]]" (no commas inside fields). Fixes reach the
 * listener on the main looper; without the property the listener gets errorCode 13 and getLastKnownLocation() is null.
 */
public class AMapLocationClient {
    static final String PROPERTY = "amap.location";
    static final int ERROR_NO_FIX = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** First fix at once (posted); more every option interval unless onceLocation. */
    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The device's current position (with address), or null when amap.location is not set. */
    public AMapLocation getLastKnownLocation() {
        return deviceFix(true);
    }

    private void deliver() {
        if (!started) return;
        AMapLocation fix = deviceFix(option.needAddress);
        if (fix == null) {
            fix = new AMapLocation("lbs");
            fix.errorCode = ERROR_NO_FIX;
            fix.errorInfo = "no location fix: system property " + PROPERTY + " is not set";
        }
        if (option.onceLocation) {
            started = false;
        } else {
            handler.postDelayed(deliver, Math.max(1000, option.interval));
        }
        if (listener != null) listener.onLocationChanged(fix);
    }

    private static AMapLocation deviceFix(boolean withAddress) {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) return null;
        String[] f = value.split(",", -1);
        if (f.length < 2) throw new IllegalArgumentException(PROPERTY + " must be \"lat,lng[,city[,adCode[,address[,poiName[,province[,district]]]]]]\": " + value);
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(Double.parseDouble(f[0].trim()));
        fix.setLongitude(Double.parseDouble(f[1].trim()));
        fix.setTime(System.currentTimeMillis());
        if (withAddress) {
            fix.city = field(f, 2);
            fix.adCode = field(f, 3);
            fix.address = field(f, 4);
            fix.poiName = field(f, 5);
            fix.province = field(f, 6);
            fix.district = field(f, 7);
        }
        return fix;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }
}
