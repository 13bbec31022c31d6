/*
 * Each consecutive pair of points is split into ceil(distance / 1000) interpolated pieces whose
 * rounded lengths are summed; for example, a 2500 m leg gives three steps of about 833 m and, at
 * 60 km/h, 150 s in total.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AMap navi's AMapNaviPath: straight legs through the given points, cut into steps of at most 1 km
 * (lengths by the haversine formula); the time assumes a constant 60 km/h.
 */
public class AMapNaviPath {
    static final double MAX_STEP_METRES = 1000.0;
    static final double SPEED_METRES_PER_SECOND = 60 / 3.6;

    private final List<AMapNaviStep> steps = new ArrayList<>();
    private final int allLength;
    private final int allTime;

    /** A path through the points in order (start, waypoints..., end). */
    public AMapNaviPath(List<NaviLatLng> points) {
        long total = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            NaviLatLng a = points.get(i);
            NaviLatLng b = points.get(i + 1);
            int pieces = (int) Math.max(1, Math.ceil(distance(a, b) / MAX_STEP_METRES));
            for (int p = 0; p < pieces; p++) {
                NaviLatLng from = interpolate(a, b, (double) p / pieces);
                NaviLatLng to = interpolate(a, b, (double) (p + 1) / pieces);
                int length = Math.round(distance(from, to));
                steps.add(new AMapNaviStep(Arrays.asList(from, to), length));
                total += length;
            }
        }
        allLength = (int) total;
        allTime = (int) Math.round(total / SPEED_METRES_PER_SECOND);
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Seconds. */
    public int getAllTime() {
        return allTime;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return new AMapRestrictionInfo();
    }

    private static NaviLatLng interpolate(NaviLatLng a, NaviLatLng b, double f) {
        if (f == 0) return a;
        if (f == 1) return b;
        return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
