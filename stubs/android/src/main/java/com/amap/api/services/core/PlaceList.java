package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Not AMap API: the in-memory place list the AMap search stand-ins answer from. System property amap.places:
 * "name|address|lat|lng|city|adCode[|district[|province]];name|..." - place i (from 1) gets POI id "P" + i.
 */
public final class PlaceList {
    static final String PROPERTY = "amap.places";

    private PlaceList() {
    }

    /** Every place, read from the property now (empty when it is not set). */
    public static List<PoiItem> all() {
        List<PoiItem> places = new ArrayList<>();
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) return places;
        for (String entry : value.split(";")) {
            if (entry.trim().isEmpty()) continue;
            String[] f = entry.split("\\|", -1);
            if (f.length < 6) {
                throw new IllegalArgumentException(PROPERTY + " entries must be \"name|address|lat|lng|city|adCode[|district[|province]]\": " + entry);
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim()));
            places.add(new PoiItem("P" + (places.size() + 1), point, f[0].trim(), f[1].trim(), f[4].trim(), f[5].trim(),
                    f.length > 6 ? f[6].trim() : "", f.length > 7 ? f[7].trim() : ""));
        }
        return places;
    }

    public static PoiItem byId(String id) {
        for (PoiItem place : all()) {
            if (place.getPoiId().equals(id)) return place;
        }
        return null;
    }

    /**
     * Places whose name or address contains the keyword (case-insensitive; an empty keyword matches all), those in
     * the given city (name or adCode) first.
     */
    public static List<PoiItem> matching(String keyword, String city) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<PoiItem> result = new ArrayList<>();
        for (PoiItem place : all()) {
            if (place.getTitle().toLowerCase(Locale.ROOT).contains(k) || place.getSnippet().toLowerCase(Locale.ROOT).contains(k)) {
                result.add(place);
            }
        }
        if (city != null && !city.trim().isEmpty()) {
            final String c = city.trim();
            Collections.sort(result, (a, b) -> Boolean.compare(!inCity(a, c), !inCity(b, c)));
        }
        return result;
    }

    /** Keeps the places within radius metres of centre, nearest first. */
    public static List<PoiItem> within(List<PoiItem> places, LatLonPoint centre, int radius) {
        List<PoiItem> result = new ArrayList<>();
        for (PoiItem place : places) {
            if (distance(centre, place.getLatLonPoint()) <= radius) result.add(place);
        }
        Collections.sort(result, (a, b) -> Float.compare(distance(centre, a.getLatLonPoint()), distance(centre, b.getLatLonPoint())));
        return result;
    }

    private static boolean inCity(PoiItem place, String city) {
        return city.equals(place.getCityName()) || city.equals(place.getAdCode());
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
