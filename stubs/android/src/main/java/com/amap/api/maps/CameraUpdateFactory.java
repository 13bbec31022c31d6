/*
 * Each factory method wraps a lambda that builds a new CameraPosition from the current one and the
 * view size, so nothing is computed until a map applies it; zoom given by the caller or by zoomIn
 * is clamped to 3–20.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for AMap's CameraUpdateFactory: builds camera changes (target, zoom, tilt, fit-to-bounds). */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(target, cur.zoom, cur.tilt, cur.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(cur.target, clampZoom(zoom), cur.tilt, cur.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(cur.target, clampZoom(cur.zoom + 1), cur.tilt, cur.bearing));
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate((cur, w, h) -> new CameraPosition(cur.target, cur.zoom, tilt, cur.bearing));
    }

    /**
     * Centres on the bounds; the zoom becomes the largest that fits the bounds into the view minus the padding
     * on each side (kept unchanged while the view has no size or the padding leaves no room).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((cur, w, h) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            float zoom = cur.zoom;
            double roomX = w - 2.0 * padding;
            double roomY = h - 2.0 * padding;
            if (roomX > 0 && roomY > 0) {
                double spanX = Math.abs(Projection.worldX(ne.longitude) - Projection.worldX(sw.longitude)) * Projection.TILE_SIZE;
                double spanY = Math.abs(Projection.worldY(sw.latitude) - Projection.worldY(ne.latitude)) * Projection.TILE_SIZE;
                double ratio = Math.min(spanX > 0 ? roomX / spanX : Double.MAX_VALUE, spanY > 0 ? roomY / spanY : Double.MAX_VALUE);
                zoom = ratio == Double.MAX_VALUE ? MAX_ZOOM : clampZoom((float) (Math.log(ratio) / Math.log(2)));
            }
            return new CameraPosition(centre, zoom, cur.tilt, cur.bearing);
        });
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
