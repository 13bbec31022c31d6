package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's Polyline: keeps its points, width, colour, transparency and z-index; remove() is carried out
 * by the map that made it (its Host).
 */
public final class Polyline {
    /** What the owning map does for a polyline (implemented by com.amap.api.maps.AMap). */
    public interface Host {
        void remove(Polyline polyline);
    }

    private final Host host;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private float transparency;
    private float zIndex;

    public Polyline(PolylineOptions options, Host host) {
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.transparency = options.transparency;
        this.zIndex = options.zIndex;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        host.remove(this);
    }
}
