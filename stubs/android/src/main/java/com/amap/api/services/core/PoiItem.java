package com.amap.api.services.core;

/** Stand-in for AMap search's PoiItem: one place of the stand-in place list (see PlaceList). */
public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String adCode;
    private final String adName;
    private final String provinceName;

    PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet, String cityName, String adCode,
            String adName, String provinceName) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adCode = adCode;
        this.adName = adName;
        this.provinceName = provinceName;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The district name. */
    public String getAdName() {
        return adName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /** The place list has no exits: always null. */
    public LatLonPoint getExit() {
        return null;
    }

    /** The place list has no entrances: always null. */
    public LatLonPoint getEnter() {
        return null;
    }
}
