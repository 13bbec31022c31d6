package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Stand-in for AMap's Projection: maps screen pixels to coordinates with Web Mercator (256-px world at zoom 0,
 * camera target at the view's centre; tilt and bearing are not modelled).
 */
public final class Projection {
    static final double TILE_SIZE = 256.0;
    private static final double MAX_LAT = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreen(0, 0));
    }

    /** The coordinate shown at screen pixel (x, y) of the map view. */
    LatLng fromScreen(double x, double y) {
        double scale = worldSize(camera.zoom);
        double cx = worldX(camera.target.longitude) * scale;
        double cy = worldY(camera.target.latitude) * scale;
        double wx = (cx + x - width / 2.0) / scale;
        double wy = (cy + y - height / 2.0) / scale;
        double lng = wx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, lng);
    }

    /** Whether the point falls inside the view's rectangle. */
    boolean isOnScreen(LatLng point) {
        if (width <= 0 || height <= 0 || point == null) return false;
        double scale = worldSize(camera.zoom);
        double x = (worldX(point.longitude) - worldX(camera.target.longitude)) * scale + width / 2.0;
        double y = (worldY(point.latitude) - worldY(camera.target.latitude)) * scale + height / 2.0;
        return x >= 0 && x <= width && y >= 0 && y <= height;
    }

    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    /** Mercator x in [0, 1] (0 = 180°W). */
    static double worldX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    /** Mercator y in [0, 1] (0 = north edge). */
    static double worldY(double lat) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
