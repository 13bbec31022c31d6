package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Polyline: keeps its transparency and z-index; remove() is carried out by the map that made it
 * (its Host).
 */
public final class Polyline {
    /** What the owning map does for a polyline (implemented by com.amap.api.maps.AMap). */
    public interface Host {
        void remove(Polyline polyline);
    }

    private final Host host;
    private float transparency;
    private float zIndex;

    public Polyline(PolylineOptions options, Host host) {
        this.host = host;
        this.transparency = options.transparency;
        this.zIndex = options.zIndex;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        host.remove(this);
    }
}
